/*
 * Inflates fragment_voice_translation and finds speakButton, then translationLoading, by ID. bind
 * throws on the first one missing and casts the root to LinearLayout, so the layout root must be
 * one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import gps.brasil.mapas.directions.online.R;

/**
 * Typed handles to fragment_voice_translation: the speak button and the spinner shown while a
 * translation runs.
 */
public final class FragmentVoiceTranslationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button speakButton;

  @NonNull
  public final ProgressBar translationLoading;

  private FragmentVoiceTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull Button speakButton, @NonNull ProgressBar translationLoading) {
    this.rootView = rootView;
    this.speakButton = speakButton;
    this.translationLoading = translationLoading;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, the parent must be non-null and receives
    // the view afterwards.
    View root = inflater.inflate(R.layout.fragment_voice_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceTranslationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view. For example, if speakButton is
    // found and translationLoading is not, id is R.id.translationLoading.
    missingId: {
      id = R.id.speakButton;
      Button speakButton = ViewBindings.findChildViewById(rootView, id);
      if (speakButton == null) {
        break missingId;
      }

      id = R.id.translationLoading;
      ProgressBar translationLoading = ViewBindings.findChildViewById(rootView, id);
      if (translationLoading == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws if the layout root is not a
      // LinearLayout.
      return new FragmentVoiceTranslationBinding((LinearLayout) rootView, speakButton,
          translationLoading);
    }
    // The message names the missing ID by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
