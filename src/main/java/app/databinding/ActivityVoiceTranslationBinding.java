/*
 * Gives typed access to the two spinners and their LinearLayout holder in the
 * activity_voice_translation layout. Both inflate overloads create the tree and pass its root to
 * bind. bind resolves each ID in turn and throws with the readable resource name of the first one
 * missing, so callers never receive a binding with a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import gps.brasil.mapas.directions.online.R;

public final class ActivityVoiceTranslationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSpinner fromSpinner;

  @NonNull
  public final LinearLayout spinners;

  @NonNull
  public final AppCompatSpinner toSpinner;

  private ActivityVoiceTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSpinner fromSpinner, @NonNull LinearLayout spinners,
      @NonNull AppCompatSpinner toSpinner) {
    this.rootView = rootView;
    this.fromSpinner = fromSpinner;
    this.spinners = spinners;
    this.toSpinner = toSpinner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voice_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceTranslationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The id variable is assigned before each lookup, so on a break it names the view that was not
    // found. For example, if both fromSpinner and toSpinner are absent, the exception reports
    // fromSpinner because it is checked first.
    missingId: {
      id = R.id.fromSpinner;
      AppCompatSpinner fromSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fromSpinner == null) {
        break missingId;
      }

      id = R.id.spinners;
      LinearLayout spinners = ViewBindings.findChildViewById(rootView, id);
      if (spinners == null) {
        break missingId;
      }

      id = R.id.toSpinner;
      AppCompatSpinner toSpinner = ViewBindings.findChildViewById(rootView, id);
      if (toSpinner == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // before a wrong root type.
      return new ActivityVoiceTranslationBinding((ConstraintLayout) rootView, fromSpinner, spinners,
          toSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
