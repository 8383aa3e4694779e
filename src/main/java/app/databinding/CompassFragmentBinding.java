/*
 * Binds the compass layout, a RelativeLayout holding two image views, to typed fields. inflate
 * builds the tree and delegates to bind, which requires both images to be present and otherwise
 * throws a NullPointerException naming the missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import gps.brasil.mapas.directions.online.R;

public final class CompassFragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView mainImageDial;

  @NonNull
  public final AppCompatImageView mainImageHands;

  private CompassFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView mainImageDial, @NonNull AppCompatImageView mainImageHands) {
    this.rootView = rootView;
    this.mainImageDial = mainImageDial;
    this.mainImageHands = mainImageHands;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the inflated root itself and not the parent.
    // Attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.compass_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompassFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.mainImageDial;
      AppCompatImageView mainImageDial = ViewBindings.findChildViewById(rootView, id);
      if (mainImageDial == null) {
        break missingId;
      }

      id = R.id.mainImageHands;
      AppCompatImageView mainImageHands = ViewBindings.findChildViewById(rootView, id);
      if (mainImageHands == null) {
        break missingId;
      }

      return new CompassFragmentBinding((RelativeLayout) rootView, mainImageDial, mainImageHands);
    }
    // Converts the numeric ID into its resource name, in package:type/entry form, so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
