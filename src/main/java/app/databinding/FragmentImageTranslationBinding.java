/*
 * Inflates fragment_image_translation and finds its four views by ID in a fixed order:
 * cameraButton, imageView, pickButton, scanBar. bind throws on the first one missing and casts the
 * root to LinearLayout, so the layout root must be one. Only the three-argument inflate exists
 * here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import gps.brasil.mapas.directions.online.R;

/**
 * Typed handles to fragment_image_translation: the camera and gallery buttons, the image being
 * read and the scan bar that runs over it.
 */
public final class FragmentImageTranslationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cameraButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button pickButton;

  /**
   * Typed as a plain View, so the layout may use any view class under this ID.
   */
  @NonNull
  public final View scanBar;

  private FragmentImageTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull Button cameraButton, @NonNull ImageView imageView, @NonNull Button pickButton,
      @NonNull View scanBar) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.imageView = imageView;
    this.pickButton = pickButton;
    this.scanBar = scanBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, the parent must be non-null and receives
    // the view by hand.
    View root = inflater.inflate(R.layout.fragment_image_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageTranslationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id at that view's ID and skips the rest: with no imageView,
    // pickButton and scanBar are never looked up.
    missingId: {
      id = R.id.cameraButton;
      Button cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pickButton;
      Button pickButton = ViewBindings.findChildViewById(rootView, id);
      if (pickButton == null) {
        break missingId;
      }

      id = R.id.scanBar;
      View scanBar = ViewBindings.findChildViewById(rootView, id);
      if (scanBar == null) {
        break missingId;
      }

      return new FragmentImageTranslationBinding((LinearLayout) rootView, cameraButton, imageView,
          pickButton, scanBar);
    }
    // The resource name of the missing ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
