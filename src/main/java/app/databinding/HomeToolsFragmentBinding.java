/*
 * Binds the tools home menu: four grid menu items and a native ad container under a
 * ConstraintLayout root, which is also exposed as homeSection1. inflate creates the tree and calls
 * bind, which resolves the children by ID in a fixed order. bind throws a NullPointerException
 * naming the first absent ID, so a returned binding has no null fields.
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

public final class HomeToolsFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridMenuItem homeCompass;

  /**
   * Same object as rootView, because bind casts the root to fill it instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout homeSection1;

  @NonNull
  public final GridMenuItem homeSpeed;

  @NonNull
  public final GridMenuItem homeTipCalculator;

  @NonNull
  public final GridMenuItem homeTranslate;

  @NonNull
  public final FrameLayout nativeAdContainer;

  private HomeToolsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridMenuItem homeCompass, @NonNull ConstraintLayout homeSection1,
      @NonNull GridMenuItem homeSpeed, @NonNull GridMenuItem homeTipCalculator,
      @NonNull GridMenuItem homeTranslate, @NonNull FrameLayout nativeAdContainer) {
    this.rootView = rootView;
    this.homeCompass = homeCompass;
    this.homeSection1 = homeSection1;
    this.homeSpeed = homeSpeed;
    this.homeTipCalculator = homeTipCalculator;
    this.homeTranslate = homeTranslate;
    this.nativeAdContainer = nativeAdContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout parameters. addView below
    // attaches it only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_tools_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeToolsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is assigned before each search, so a break leaves it naming the missing view. With
    // home_speed and home_translate both absent, the message names home_speed.
    missingId: {
      id = R.id.home_compass;
      GridMenuItem homeCompass = ViewBindings.findChildViewById(rootView, id);
      if (homeCompass == null) {
        break missingId;
      }

      // The root cast sits between lookups. A missing home_compass is reported before a wrong root
      // type, but a wrong root type is reported before a missing home_speed.
      ConstraintLayout homeSection1 = (ConstraintLayout) rootView;

      id = R.id.home_speed;
      GridMenuItem homeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (homeSpeed == null) {
        break missingId;
      }

      id = R.id.home_tip_calculator;
      GridMenuItem homeTipCalculator = ViewBindings.findChildViewById(rootView, id);
      if (homeTipCalculator == null) {
        break missingId;
      }

      id = R.id.home_translate;
      GridMenuItem homeTranslate = ViewBindings.findChildViewById(rootView, id);
      if (homeTranslate == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      return new HomeToolsFragmentBinding((ConstraintLayout) rootView, homeCompass, homeSection1,
          homeSpeed, homeTipCalculator, homeTranslate, nativeAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
