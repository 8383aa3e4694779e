/*
 * Collects the views of the directions layout: place details text and rating, a map container, two
 * floating action buttons, a bottom card and an included search card. inflate creates the tree and
 * calls bind, which checks the eight required IDs in a fixed order and throws on the first one
 * missing. The included search card is exposed as its own SearchCardBinding rather than a raw
 * View, so its inner views are reached through searchCard.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import gps.brasil.mapas.directions.online.R;

public final class DirectionsFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final RatingBar locationRating;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final FloatingActionButton maptypeFab;

  @NonNull
  public final FloatingActionButton myLocationFab;

  @NonNull
  public final CardView placesBottomCard;

  /**
   * A nested binding built from the included search_card view; the card's own root and children
   * are reached through it.
   */
  @NonNull
  public final SearchCardBinding searchCard;

  private DirectionsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView locationAddress, @NonNull TextView locationName,
      @NonNull RatingBar locationRating, @NonNull FrameLayout mapContainer,
      @NonNull FloatingActionButton maptypeFab, @NonNull FloatingActionButton myLocationFab,
      @NonNull CardView placesBottomCard, @NonNull SearchCardBinding searchCard) {
    this.rootView = rootView;
    this.locationAddress = locationAddress;
    this.locationName = locationName;
    this.locationRating = locationRating;
    this.mapContainer = mapContainer;
    this.maptypeFab = maptypeFab;
    this.myLocationFab = myLocationFab;
    this.placesBottomCard = placesBottomCard;
    this.searchCard = searchCard;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout
    // parameters, while this method keeps control of when it is added.
    View root = inflater.inflate(R.layout.directions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectionsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup stores its ID before searching, so when a check breaks out, the id variable
    // names exactly that view. With locationName and mapContainer both missing, the message names
    // locationName.
    missingId: {
      id = R.id.locationAddress;
      TextView locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.locationRating;
      RatingBar locationRating = ViewBindings.findChildViewById(rootView, id);
      if (locationRating == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.maptypeFab;
      FloatingActionButton maptypeFab = ViewBindings.findChildViewById(rootView, id);
      if (maptypeFab == null) {
        break missingId;
      }

      id = R.id.myLocationFab;
      FloatingActionButton myLocationFab = ViewBindings.findChildViewById(rootView, id);
      if (myLocationFab == null) {
        break missingId;
      }

      id = R.id.placesBottomCard;
      CardView placesBottomCard = ViewBindings.findChildViewById(rootView, id);
      if (placesBottomCard == null) {
        break missingId;
      }

      id = R.id.search_card;
      // Looked up as a plain View, and only its presence is checked here; the typed wrapping is
      // left to SearchCardBinding.bind.
      View searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }
      // Any exception thrown while binding the search card is not caught here, so it leaves this
      // method before the outer binding is built.
      SearchCardBinding binding_searchCard = SearchCardBinding.bind(searchCard);

      return new DirectionsFragmentBinding((ConstraintLayout) rootView, locationAddress,
          locationName, locationRating, mapContainer, maptypeFab, myLocationFab, placesBottomCard,
          binding_searchCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
