/*
 * Binds the maps home menu: four grid menu items and a native ad container under a
 * ConstraintLayout root. inflate creates the view tree and passes it to bind, which checks each
 * required ID in order and throws a NullPointerException naming the first one missing. The root is
 * exposed both by getRoot and by the layout field, which hold the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.directions.widget.GridMenuItem;

import gps.brasil.mapas.directions.online.R;

public final class HomeMapsFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridMenuItem homeDirections;

  @NonNull
  public final GridMenuItem homeNearme;

  @NonNull
  public final GridMenuItem homeRoutePlanner;

  @NonNull
  public final GridMenuItem homeTraffic;

  /**
   * Holds the root itself, cast in bind, so it always equals what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final FrameLayout nativeAdContainer;

  private HomeMapsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridMenuItem homeDirections, @NonNull GridMenuItem homeNearme,
      @NonNull GridMenuItem homeRoutePlanner, @NonNull GridMenuItem homeTraffic,
      @NonNull ConstraintLayout layout, @NonNull FrameLayout nativeAdContainer) {
    this.rootView = rootView;
    this.homeDirections = homeDirections;
    this.homeNearme = homeNearme;
    this.homeRoutePlanner = homeRoutePlanner;
    this.homeTraffic = homeTraffic;
    this.layout = layout;
    this.nativeAdContainer = nativeAdContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMapsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens explicitly afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_maps_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMapsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException before a missing child can be reported.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.home_directions;
      GridMenuItem homeDirections = ViewBindings.findChildViewById(rootView, id);
      if (homeDirections == null) {
        break missingId;
      }

      id = R.id.home_nearme;
      GridMenuItem homeNearme = ViewBindings.findChildViewById(rootView, id);
      if (homeNearme == null) {
        break missingId;
      }

      id = R.id.home_route_planner;
      GridMenuItem homeRoutePlanner = ViewBindings.findChildViewById(rootView, id);
      if (homeRoutePlanner == null) {
        break missingId;
      }

      id = R.id.home_traffic;
      GridMenuItem homeTraffic = ViewBindings.findChildViewById(rootView, id);
      if (homeTraffic == null) {
        break missingId;
      }

      // The search is limited to this root's descendants, so it finds only the nativeAdContainer
      // inside this layout.
      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      return new HomeMapsFragmentBinding((ConstraintLayout) rootView, homeDirections, homeNearme,
          homeRoutePlanner, homeTraffic, layout, nativeAdContainer);
    }
    // Reached only when a lookup returned null. id then holds that lookup's ID, for example
    // R.id.home_traffic if that item is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
