/*
 * Wraps the exit dialog layout: a question text, yes, no and rate-us buttons, a divider and a
 * native ad container. inflate builds the view tree and passes it to bind. bind resolves the six
 * children in alphabetical order of their field names and throws a NullPointerException naming the
 * first absent ID, so a returned binding always has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import gps.brasil.mapas.directions.online.R;

public final class ExitDialogLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it, and bind accepts any view
   * type under this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final AppCompatButton no;

  @NonNull
  public final AppCompatTextView question;

  @NonNull
  public final AppCompatButton rateus;

  @NonNull
  public final AppCompatButton yes;

  private ExitDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull FrameLayout nativeAdContainer, @NonNull AppCompatButton no,
      @NonNull AppCompatTextView question, @NonNull AppCompatButton rateus,
      @NonNull AppCompatButton yes) {
    this.rootView = rootView;
    this.divider = divider;
    this.nativeAdContainer = nativeAdContainer;
    this.no = no;
    this.question = question;
    this.rateus = rateus;
    this.yes = yes;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root without the inflater attaching it. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.exit_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.no;
      AppCompatButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.question;
      AppCompatTextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.rateus;
      AppCompatButton rateus = ViewBindings.findChildViewById(rootView, id);
      if (rateus == null) {
        break missingId;
      }

      id = R.id.yes;
      AppCompatButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other type fails this cast with a
      // ClassCastException, but only after all six children were found.
      return new ExitDialogLayoutBinding((ConstraintLayout) rootView, divider, nativeAdContainer, no,
          question, rateus, yes);
    }
    // Reached only by a break, with id still set to the lookup that returned null, for example
    // R.id.rateus when that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
