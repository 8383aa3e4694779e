/*
 * Holds typed references to the views of the activity_more_apps layout so callers can reach them
 * without repeated id lookups. Both inflate overloads create the layout and pass its root to bind.
 * bind finds each required child by id, casts it to its declared type and hands all of them to the
 * private constructor; callers can also call bind on a view tree they already have. If any
 * required child is missing, bind throws instead of returning a partly filled object, so every
 * public field is set once an instance exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratara.maps.directions.widget.NoTintGridMenuItem;

import gps.brasil.mapas.directions.online.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMoreAppsBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final NoTintGridMenuItem appBible;
    public final NoTintGridMenuItem appQuotes;
    public final NoTintGridMenuItem appTranslation;
    public final NoTintGridMenuItem appWallPapers;
    public final AppCompatImageView closeButton;
    /**
     * Not looked up by id: bind fills this with the root view itself, so it and getRoot() refer to
     * the same ConstraintLayout.
     */
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView moreAppsText;
    public final FrameLayout nativeAdContainer;

    private ActivityMoreAppsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull NoTintGridMenuItem appBible,
            @NonNull NoTintGridMenuItem appQuotes,
            @NonNull NoTintGridMenuItem appTranslation,
            @NonNull NoTintGridMenuItem appWallPapers,
            @NonNull AppCompatImageView closeButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView moreAppsText,
            @NonNull FrameLayout nativeAdContainer) {
        this.rootView = rootView;
        this.appBible = appBible;
        this.appQuotes = appQuotes;
        this.appTranslation = appTranslation;
        this.appWallPapers = appWallPapers;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.moreAppsText = moreAppsText;
        this.nativeAdContainer = nativeAdContainer;
    }

    /**
     * Passes no parent, so the inflated root is attached to nothing and its layout_ parameters are
     * not resolved against any container.
     */
    @NonNull
    public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoreAppsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only so the inflater can build layout params for the root. Attaching
        // is left to the explicit addView below, and with attachToParent true the parent must be
        // non-null.
        View root = inflater.inflate(R.layout.activity_more_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoreAppsBinding bind(@NonNull View view) {
        int id;

        // The labeled block lets each failed lookup jump past the return straight to the throw. id
        // is assigned just before each search, so at the throw it holds the id that was not found.
        missingId: {
            id = R.id.app_bible;
            NoTintGridMenuItem appBible = (NoTintGridMenuItem) ViewBindings.findChildViewById(view, id);
            if (appBible == null) break missingId;

            id = R.id.app_quotes;
            NoTintGridMenuItem appQuotes = (NoTintGridMenuItem) ViewBindings.findChildViewById(view, id);
            if (appQuotes == null) break missingId;

            id = R.id.app_translation;
            NoTintGridMenuItem appTranslation = (NoTintGridMenuItem) ViewBindings.findChildViewById(view, id);
            if (appTranslation == null) break missingId;

            id = R.id.app_wall_papers;
            NoTintGridMenuItem appWallPapers = (NoTintGridMenuItem) ViewBindings.findChildViewById(view, id);
            if (appWallPapers == null) break missingId;

            id = R.id.closeButton;
            AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (closeButton == null) break missingId;

            // No id is set at this step because the root is never searched for; if the root is not
            // a ConstraintLayout, the cast throws ClassCastException here.
            ConstraintLayout contentLayout = (ConstraintLayout) view;

            id = R.id.moreAppsText;
            AppCompatTextView moreAppsText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (moreAppsText == null) break missingId;

            id = R.id.nativeAdContainer;
            FrameLayout nativeAdContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (nativeAdContainer == null) break missingId;

            // The root is cast a second time here; it is the same object already held in
            // contentLayout.
            return new ActivityMoreAppsBinding(
                    (ConstraintLayout) view,
                    appBible,
                    appQuotes,
                    appTranslation,
                    appWallPapers,
                    closeButton,
                    contentLayout,
                    moreAppsText,
                    nativeAdContainer
            );
        }
        // Turns the numeric id into its resource name for the message. For example, if every
        // earlier view was found but moreAppsText was absent, id equals R.id.moreAppsText and the
        // message names that view.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Returns the view that was passed to bind, which is the top-level view of the layout.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
