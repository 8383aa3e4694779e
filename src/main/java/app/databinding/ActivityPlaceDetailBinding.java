/*
 * Gives typed access to the views of the activity_place_detail layout, whose root is a
 * RelativeLayout. inflate builds the layout and calls bind. bind finds each required descendant by
 * id, casts it and builds the object through the private constructor, or throws a
 * NullPointerException naming the first missing id. No public field holds the root; getRoot is the
 * only way to reach it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import gps.brasil.mapas.directions.online.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPlaceDetailBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * adContainer is the first lookup in bind, so a layout without it fails on this id before any
     * button is checked.
     */
    public final FrameLayout adContainer;
    public final FloatingActionButton fabBiking;
    public final FloatingActionButton fabDrive;
    public final FloatingActionButton fabStreetView;
    public final FloatingActionButton fabWalking;
    public final TextView locationAddress;
    public final TextView locationName;
    public final RatingBar locationRating;

    /**
     * Only bind calls this, and only after every lookup has returned non-null.
     */
    private ActivityPlaceDetailBinding(
            @NonNull RelativeLayout rootView,
            @NonNull FrameLayout adContainer,
            @NonNull FloatingActionButton fabBiking,
            @NonNull FloatingActionButton fabDrive,
            @NonNull FloatingActionButton fabStreetView,
            @NonNull FloatingActionButton fabWalking,
            @NonNull TextView locationAddress,
            @NonNull TextView locationName,
            @NonNull RatingBar locationRating) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.fabBiking = fabBiking;
        this.fabDrive = fabDrive;
        this.fabStreetView = fabStreetView;
        this.fabWalking = fabWalking;
        this.locationAddress = locationAddress;
        this.locationName = locationName;
        this.locationRating = locationRating;
    }

    /**
     * Convenience form with no parent and no attaching.
     */
    @NonNull
    public static ActivityPlaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlaceDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Supplying parent while forcing attach to false lets the inflater apply the parent's
        // layout params without adding the view. The addView below does the attaching, and it
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_place_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlaceDetailBinding bind(@NonNull View view) {
        int id;

        // Eight lookups, each guarded by a break out of this block. id always holds the last id
        // tried, which is the one reported if a break happens.
        missingId: {
            id = R.id.adContainer;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (adContainer == null) break missingId;

            id = R.id.fabNavigateBiking;
            FloatingActionButton fabBiking = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
            if (fabBiking == null) break missingId;

            id = R.id.fabNavigateDrive;
            FloatingActionButton fabDrive = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
            if (fabDrive == null) break missingId;

            id = R.id.fabNavigateStreetView;
            FloatingActionButton fabStreetView = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
            if (fabStreetView == null) break missingId;

            id = R.id.fabNavigateWalking;
            FloatingActionButton fabWalking = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
            if (fabWalking == null) break missingId;

            id = R.id.locationAddress;
            TextView locationAddress = (TextView) ViewBindings.findChildViewById(view, id);
            if (locationAddress == null) break missingId;

            id = R.id.locationName;
            TextView locationName = (TextView) ViewBindings.findChildViewById(view, id);
            if (locationName == null) break missingId;

            id = R.id.locationRating;
            RatingBar locationRating = (RatingBar) ViewBindings.findChildViewById(view, id);
            if (locationRating == null) break missingId;

            // The root is cast to RelativeLayout only here. A root of another type therefore fails
            // with ClassCastException only after all eight lookups have succeeded.
            return new ActivityPlaceDetailBinding(
                    (RelativeLayout) view,
                    adContainer,
                    fabBiking,
                    fabDrive,
                    fabStreetView,
                    fabWalking,
                    locationAddress,
                    locationName,
                    locationRating
            );
        }
        // getResourceName gives the readable name of the id that failed, so the exception points
        // at the view missing from the layout.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Returns the same view that was passed to bind.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
