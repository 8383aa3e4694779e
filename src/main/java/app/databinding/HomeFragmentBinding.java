/*
 * Binds the home screen, whose root is a DrawerLayout holding a navigation drawer, a toolbar, a
 * content container, five grid menu items and a native ad container. inflate creates the tree and
 * calls bind. bind resolves each child by ID in a fixed order, reuses the root itself as
 * homeDrawer, and throws a NullPointerException naming the first missing ID. getRoot and
 * homeDrawer return the same DrawerLayout, so drawer calls can go through either one.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.dratara.maps.directions.widget.GridMenuItem;

import gps.brasil.mapas.directions.online.R;

public final class HomeFragmentBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout homeContainer;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child with
   * this ID.
   */
  @NonNull
  public final DrawerLayout homeDrawer;

  @NonNull
  public final GridMenuItem homeMapsHome;

  @NonNull
  public final GridMenuItem homeMoreApps;

  @NonNull
  public final NavigationView homeNavigationView;

  @NonNull
  public final GridMenuItem homeRateus;

  @NonNull
  public final GridMenuItem homeToolsHome;

  @NonNull
  public final GridMenuItem homeWeather;

  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final Toolbar toolbar;

  private HomeFragmentBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout homeContainer, @NonNull DrawerLayout homeDrawer,
      @NonNull GridMenuItem homeMapsHome, @NonNull GridMenuItem homeMoreApps,
      @NonNull NavigationView homeNavigationView, @NonNull GridMenuItem homeRateus,
      @NonNull GridMenuItem homeToolsHome, @NonNull GridMenuItem homeWeather,
      @NonNull FrameLayout nativeAdContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.homeContainer = homeContainer;
    this.homeDrawer = homeDrawer;
    this.homeMapsHome = homeMapsHome;
    this.homeMoreApps = homeMoreApps;
    this.homeNavigationView = homeNavigationView;
    this.homeRateus = homeRateus;
    this.homeToolsHome = homeToolsHome;
    this.homeWeather = homeWeather;
    this.nativeAdContainer = nativeAdContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters for the root, while attaching
    // stays under the caller's flag. If the flag is true, parent must be non-null.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The id variable is set before each search, so a break leaves it pointing at the missing
    // view. Since homeContainer is checked first, a layout lacking it reports homeContainer even
    // if other children are also missing.
    missingId: {
      id = R.id.homeContainer;
      ConstraintLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      // A root that is not a DrawerLayout throws a ClassCastException here, but only after
      // homeContainer has been found, so a missing homeContainer is reported first.
      DrawerLayout homeDrawer = (DrawerLayout) rootView;

      id = R.id.home_maps_home;
      GridMenuItem homeMapsHome = ViewBindings.findChildViewById(rootView, id);
      if (homeMapsHome == null) {
        break missingId;
      }

      id = R.id.home_more_apps;
      GridMenuItem homeMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (homeMoreApps == null) {
        break missingId;
      }

      id = R.id.home_navigation_view;
      // The navigation view is resolved from the root like the other children, so it is found
      // wherever it sits under the drawer.
      NavigationView homeNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (homeNavigationView == null) {
        break missingId;
      }

      id = R.id.home_rateus;
      GridMenuItem homeRateus = ViewBindings.findChildViewById(rootView, id);
      if (homeRateus == null) {
        break missingId;
      }

      id = R.id.home_tools_home;
      GridMenuItem homeToolsHome = ViewBindings.findChildViewById(rootView, id);
      if (homeToolsHome == null) {
        break missingId;
      }

      id = R.id.home_weather;
      GridMenuItem homeWeather = ViewBindings.findChildViewById(rootView, id);
      if (homeWeather == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside homeDrawer, so both constructor arguments
      // refer to the same view.
      return new HomeFragmentBinding((DrawerLayout) rootView, homeContainer, homeDrawer,
          homeMapsHome, homeMoreApps, homeNavigationView, homeRateus, homeToolsHome, homeWeather,
          nativeAdContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
