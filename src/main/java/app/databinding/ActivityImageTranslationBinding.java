/*
 * Inflates activity_image_translation and finds its two spinners by ID, so a layout that lacks
 * either one fails as soon as it is bound. Both inflate overloads end in bind, which casts the
 * root to ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import gps.brasil.mapas.directions.online.R;

/**
 * Typed handles to activity_image_translation: the two language spinners above the hosted
 * ImageTranslationFragment.
 */
public final class ActivityImageTranslationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSpinner sourceSpinner;

  @NonNull
  public final AppCompatSpinner targetSpinner;

  private ActivityImageTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSpinner sourceSpinner, @NonNull AppCompatSpinner targetSpinner) {
    this.rootView = rootView;
    this.sourceSpinner = sourceSpinner;
    this.targetSpinner = targetSpinner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; the view is attached by hand after
    // inflating.
    View root = inflater.inflate(R.layout.activity_image_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageTranslationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path with id still naming the view that was
    // not found. For example, if sourceSpinner is found but targetSpinner is not, id is
    // R.id.targetSpinner.
    missingId: {
      id = R.id.sourceSpinner;
      AppCompatSpinner sourceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sourceSpinner == null) {
        break missingId;
      }

      id = R.id.targetSpinner;
      AppCompatSpinner targetSpinner = ViewBindings.findChildViewById(rootView, id);
      if (targetSpinner == null) {
        break missingId;
      }

      return new ActivityImageTranslationBinding((ConstraintLayout) rootView, sourceSpinner,
          targetSpinner);
    }
    // getResourceName gives the ID's full package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
