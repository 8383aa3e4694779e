/*
 * Binds the nearby-places layout: an app bar with a toolbar, a RecyclerView for the results and an
 * ad container under a ConstraintLayout root. inflate creates the tree and hands its root to bind,
 * which finds the four children by ID in order and throws with the resource name of the first one
 * missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gps.brasil.mapas.directions.online.R;

public final class NearmeFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView nearbyRecycler;

  @NonNull
  public final Toolbar toolbar;

  private NearmeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView nearbyRecycler, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appBar = appBar;
    this.nearbyRecycler = nearbyRecycler;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearmeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root, with layout parameters
    // taken from the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.nearme_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearmeFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each ID is stored in id before the lookup, so a break leaves the failing one there. If
    // adContainer and toolbar are both missing, only adContainer is named.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.nearbyRecycler;
      RecyclerView nearbyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nearbyRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root type shows up as
      // a ClassCastException rather than the missing-view message.
      return new NearmeFragmentBinding((ConstraintLayout) rootView, adContainer, appBar,
          nearbyRecycler, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
