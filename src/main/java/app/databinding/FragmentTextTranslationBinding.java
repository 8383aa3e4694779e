/*
 * Inflates fragment_text_translation and finds its fifteen views by ID, in alphabetical order from
 * clearButton to translationLoading, failing in bind on the first one missing. The one-argument
 * inflate passes no parent and does not attach. Both inflate overloads go through bind, which
 * casts the root to ConstraintLayout, so the layout root must be one. Callers then read the public
 * final fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import gps.brasil.mapas.directions.online.R;

/**
 * Typed handles to the views of fragment_text_translation.
 */
public final class FragmentTextTranslationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton clearButton;

  @NonNull
  public final AppCompatButton copyButton;

  @NonNull
  public final AppCompatButton detailsButton;

  /**
   * An AppCompatEditText, so callers read and set its text through the EditText API.
   */
  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final AppCompatButton micButton;

  /**
   * A LinearLayout; changing its visibility affects every child view inside it.
   */
  @NonNull
  public final LinearLayout resultActions;

  @NonNull
  public final AppCompatTextView resultText;

  @NonNull
  public final AppCompatButton shareButton;

  @NonNull
  public final AppCompatButton shareFacebookButton;

  @NonNull
  public final AppCompatButton shareMessengerButton;

  @NonNull
  public final AppCompatButton shareWhatsAppButton;

  @NonNull
  public final AppCompatButton speakAgainButton;

  @NonNull
  public final AppCompatButton speakButton;

  @NonNull
  public final AppCompatButton translateButton;

  /**
   * Typed ProgressBar, unlike the AppCompat buttons, so bind looks it up with that type.
   */
  @NonNull
  public final ProgressBar translationLoading;

  /**
   * Takes the views in the same alphabetical order in which bind finds them.
   */
  private FragmentTextTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton clearButton,
      @NonNull AppCompatButton copyButton,
      @NonNull AppCompatButton detailsButton,
      @NonNull AppCompatEditText inputText,
      @NonNull AppCompatButton micButton,
      @NonNull LinearLayout resultActions,
      @NonNull AppCompatTextView resultText,
      @NonNull AppCompatButton shareButton,
      @NonNull AppCompatButton shareFacebookButton,
      @NonNull AppCompatButton shareMessengerButton,
      @NonNull AppCompatButton shareWhatsAppButton,
      @NonNull AppCompatButton speakAgainButton,
      @NonNull AppCompatButton speakButton,
      @NonNull AppCompatButton translateButton,
      @NonNull ProgressBar translationLoading) {
    // The views are stored as found; bind has already rejected nulls, so nothing is checked again
    // here.
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.copyButton = copyButton;
    this.detailsButton = detailsButton;
    this.inputText = inputText;
    this.micButton = micButton;
    this.resultActions = resultActions;
    this.resultText = resultText;
    this.shareButton = shareButton;
    this.shareFacebookButton = shareFacebookButton;
    this.shareMessengerButton = shareMessengerButton;
    this.shareWhatsAppButton = shareWhatsAppButton;
    this.speakAgainButton = speakAgainButton;
    this.speakButton = speakButton;
    this.translateButton = translateButton;
    this.translationLoading = translationLoading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate; when it is true, the parent, which must then be
    // non-null, receives the view afterwards.
    View root = inflater.inflate(R.layout.fragment_text_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextTranslationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all fifteen lookups one error exit. Each lookup sets id before
    // searching, so a break leaves id on the view that failed. For example, if clearButton through
    // inputText are found but micButton is not, id is R.id.micButton and the ten lookups after it
    // never run.
    missingId: {
      id = R.id.clearButton;
      AppCompatButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.copyButton;
      AppCompatButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      AppCompatButton detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.inputText;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.micButton;
      AppCompatButton micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.resultActions;
      // A view with this ID but another class passes the null check and then fails with a
      // ClassCastException at the assignment.
      LinearLayout resultActions = ViewBindings.findChildViewById(rootView, id);
      if (resultActions == null) {
        break missingId;
      }

      id = R.id.resultText;
      AppCompatTextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.shareButton;
      AppCompatButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareFacebookButton;
      AppCompatButton shareFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (shareFacebookButton == null) {
        break missingId;
      }

      id = R.id.shareMessengerButton;
      AppCompatButton shareMessengerButton = ViewBindings.findChildViewById(rootView, id);
      if (shareMessengerButton == null) {
        break missingId;
      }

      id = R.id.shareWhatsAppButton;
      AppCompatButton shareWhatsAppButton = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatsAppButton == null) {
        break missingId;
      }

      id = R.id.speakAgainButton;
      AppCompatButton speakAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (speakAgainButton == null) {
        break missingId;
      }

      id = R.id.speakButton;
      AppCompatButton speakButton = ViewBindings.findChildViewById(rootView, id);
      if (speakButton == null) {
        break missingId;
      }

      id = R.id.translateButton;
      AppCompatButton translateButton = ViewBindings.findChildViewById(rootView, id);
      if (translateButton == null) {
        break missingId;
      }

      id = R.id.translationLoading;
      ProgressBar translationLoading = ViewBindings.findChildViewById(rootView, id);
      if (translationLoading == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root cast throws if the layout root is
      // not a ConstraintLayout.
      return new FragmentTextTranslationBinding((ConstraintLayout) rootView, clearButton, copyButton, detailsButton, inputText, micButton, resultActions, resultText, shareButton, shareFacebookButton, shareMessengerButton, shareWhatsAppButton, speakAgainButton, speakButton, translateButton, translationLoading);
    }
    // getResourceName yields the ID's package:type/name; for micButton, for example, the name ends
    // in id/micButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
