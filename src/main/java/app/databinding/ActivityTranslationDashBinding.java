/*
 * Wraps the views of the activity_translation_dash layout in one object with typed, non-null
 * fields. Each inflate overload creates the view tree and hands its root to bind. bind looks up
 * each required child by ID, casts it to its field type, and fails fast with the resource name of
 * the first ID it cannot find. The root is exposed twice, through getRoot and through
 * translationDash, because both hold the same ConstraintLayout.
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

public final class ActivityTranslationDashBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final GridMenuItem translateHistory;

  @NonNull
  public final GridMenuItem translateImage;

  @NonNull
  public final GridMenuItem translateText;

  @NonNull
  public final GridMenuItem translateVoice;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for it, so
   * this field and getRoot never differ.
   */
  @NonNull
  public final ConstraintLayout translationDash;

  private ActivityTranslationDashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout nativeAdContainer, @NonNull GridMenuItem translateHistory,
      @NonNull GridMenuItem translateImage, @NonNull GridMenuItem translateText,
      @NonNull GridMenuItem translateVoice, @NonNull ConstraintLayout translationDash) {
    this.rootView = rootView;
    this.nativeAdContainer = nativeAdContainer;
    this.translateHistory = translateHistory;
    this.translateImage = translateImage;
    this.translateText = translateText;
    this.translateVoice = translateVoice;
    this.translationDash = translationDash;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslationDashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout parameters for the root
    // against, and the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslationDashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for the root. Attaching
    // is done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_translation_dash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslationDashBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with a ClassCastException before any
      // child is checked.
      ConstraintLayout translationDash = (ConstraintLayout) rootView;

      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.translate_history;
      GridMenuItem translateHistory = ViewBindings.findChildViewById(rootView, id);
      if (translateHistory == null) {
        break missingId;
      }

      id = R.id.translate_image;
      GridMenuItem translateImage = ViewBindings.findChildViewById(rootView, id);
      if (translateImage == null) {
        break missingId;
      }

      id = R.id.translate_text;
      GridMenuItem translateText = ViewBindings.findChildViewById(rootView, id);
      if (translateText == null) {
        break missingId;
      }

      id = R.id.translate_voice;
      GridMenuItem translateVoice = ViewBindings.findChildViewById(rootView, id);
      if (translateVoice == null) {
        break missingId;
      }

      return new ActivityTranslationDashBinding(translationDash, nativeAdContainer,
          translateHistory, translateImage, translateText, translateVoice, translationDash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
