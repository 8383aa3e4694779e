/*
 * Binds the activity_text_translation layout: two spinners and a LinearLayout with id spinners,
 * under a ConstraintLayout root. bind looks up the three views by id and throws, naming the first
 * one it cannot find; inflate creates the layout and feeds its root to bind.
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

import gps.brasil.mapas.directions.online.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityTextTranslationBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both spinner fields are AppCompatSpinner, so a view of another type under either id fails
     * the cast in bind.
     */
    public final AppCompatSpinner fromSpinner;
    public final LinearLayout spinners;
    public final AppCompatSpinner toSpinner;

    private ActivityTextTranslationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatSpinner fromSpinner,
            @NonNull LinearLayout spinners,
            @NonNull AppCompatSpinner toSpinner) {
        this.rootView = rootView;
        this.fromSpinner = fromSpinner;
        this.spinners = spinners;
        this.toSpinner = toSpinner;
    }

    @NonNull
    public static ActivityTextTranslationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTextTranslationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached and added to parent only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_text_translation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTextTranslationBinding bind(@NonNull View view) {
        int id;

        // Three lookups in the order fromSpinner, spinners, toSpinner. After a break, id is left
        // at the one that failed.
        missingId: {
            id = R.id.fromSpinner;
            AppCompatSpinner fromSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
            if (fromSpinner == null) break missingId;

            id = R.id.spinners;
            LinearLayout spinners = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (spinners == null) break missingId;

            id = R.id.toSpinner;
            AppCompatSpinner toSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
            if (toSpinner == null) break missingId;

            // The root is cast to ConstraintLayout only at this point, after all three lookups
            // have succeeded.
            return new ActivityTextTranslationBinding(
                    (ConstraintLayout) view,
                    fromSpinner,
                    spinners,
                    toSpinner
            );
        }
        // Builds the message from the resource name of the id that failed.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Returns the root view given to bind.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
