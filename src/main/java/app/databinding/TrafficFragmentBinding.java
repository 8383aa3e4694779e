/*
 * Gives typed access to the traffic_fragment layout, with one nested binding: the included
 * search_card view is wrapped by SearchCardBinding instead of being stored as a raw View. inflate
 * builds the tree and hands it to bind. bind looks up eight ids in order and throws on the first
 * missing one, then builds the nested binding before the constructor runs. The root is kept in a
 * field named rootView and returned by getRoot as a ConstraintLayout.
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

// Classe de ligação de visualização para o layout traffic_fragment
public final class TrafficFragmentBinding {
    @NonNull
    private final ConstraintLayout rootView;

    // estes campos têm o mesmo nome dos ids do XML
    @NonNull public final TextView locationAddress;
    @NonNull public final TextView locationName;
    /**
     * bind casts the lookup under locationRating to RatingBar, so the layout must use RatingBar or
     * a subclass there.
     */
    @NonNull public final RatingBar locationRating;
    @NonNull public final FrameLayout mapContainer;
    @NonNull public final FloatingActionButton maptypeFab;
    @NonNull public final FloatingActionButton myLocationFab;
    @NonNull public final CardView placesBottomCard;
    /**
     * Holds the nested binding for the included card, not the card view itself.
     */
    @NonNull public final SearchCardBinding searchCard;

    //    construtor para esta classe inicializa os campos
    private TrafficFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView locationAddress,
            @NonNull TextView locationName,
            @NonNull RatingBar locationRating,
            @NonNull FrameLayout mapContainer,
            @NonNull FloatingActionButton maptypeFab,
            @NonNull FloatingActionButton myLocationFab,
            @NonNull CardView placesBottomCard,
            @NonNull SearchCardBinding searchCard) {
        this.rootView = rootView;
        // atribuir instâncias de visualizações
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
    public static TrafficFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the layout root, not the parent, comes back for
        // bind.
        View root = inflater.inflate(R.layout.traffic_fragment, parent, false);
        // Needs a non-null parent when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrafficFragmentBinding bind(@NonNull View rootView) {
        // se faltar alguma view, sai do bloco e lança a exceção com o id dela
        int id;
        // id is set before every lookup, so a break leaves it on the first view not found. For
        // example, if placesBottomCard is missing, id is R.id.placesBottomCard and search_card is
        // never looked up.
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
            // Kept as a plain View because its type is checked by SearchCardBinding.bind rather
            // than here.
            View searchCard = ViewBindings.findChildViewById(rootView, id);
            if (searchCard == null) {
                break missingId;
            }
            // Runs only after search_card was found, so bind never gets null. Its CardView cast
            // throws ClassCastException for any other root type, and that error skips the
            // missing-id message below.
            SearchCardBinding binding_searchCard = SearchCardBinding.bind(searchCard);

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new TrafficFragmentBinding((ConstraintLayout) rootView, locationAddress,
                    locationName, locationRating, mapContainer, maptypeFab, myLocationFab,
                    placesBottomCard, binding_searchCard);
        }
        // Only reached by a break; getResourceName gives the readable name of the missing id for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
