/*
 * Binds the views of the activity_new_place_detail layout under a ConstraintLayout root. Inflating
 * creates the layout and passes its root to bind. bind resolves each required descendant by id in
 * a fixed order and either returns a fully populated object or throws, naming the first id it
 * could not find. The object only stores references; it does no work on the views itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import gps.brasil.mapas.directions.online.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityNewPlaceDetailBinding {
    /**
     * Private, unlike the view fields; getRoot exposes it. It is the same object that bind also
     * stores in contentLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * The button fields drop the word Navigate from their ids: fabBiking is found under
     * fabNavigateBiking, fabDrive under fabNavigateDrive, and the other two follow the same
     * pattern.
     */
    public final FloatingActionButton fabBiking;
    public final FloatingActionButton fabDrive;
    public final FloatingActionButton fabStreetView;
    public final FloatingActionButton fabWalking;
    public final ConstraintLayout contentLayout;
    public final TextView locationAddress;
    public final TextView locationName;
    public final RatingBar locationRating;
    public final FrameLayout nativeAdContainer;

    private ActivityNewPlaceDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton fabBiking,
            @NonNull FloatingActionButton fabDrive,
            @NonNull FloatingActionButton fabStreetView,
            @NonNull FloatingActionButton fabWalking,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView locationAddress,
            @NonNull TextView locationName,
            @NonNull RatingBar locationRating,
            @NonNull FrameLayout nativeAdContainer) {
        this.rootView = rootView;
        this.fabBiking = fabBiking;
        this.fabDrive = fabDrive;
        this.fabStreetView = fabStreetView;
        this.fabWalking = fabWalking;
        this.contentLayout = contentLayout;
        this.locationAddress = locationAddress;
        this.locationName = locationName;
        this.locationRating = locationRating;
        this.nativeAdContainer = nativeAdContainer;
    }

    /**
     * Single-argument form: inflates with no parent and attaches nothing.
     */
    @NonNull
    public static ActivityNewPlaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewPlaceDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. The root is added to parent below,
        // before bind runs, so if bind throws the root is already in the parent.
        View root = inflater.inflate(R.layout.activity_new_place_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewPlaceDetailBinding bind(@NonNull View view) {
        int id;

        // Lookups run in this order and stop at the first missing view. For example, if
        // fabNavigateDrive is absent, fabNavigateBiking has already been found and none of the
        // later ids is searched.
        missingId: {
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

            // contentLayout is the root itself rather than a child, so id is not changed and
            // nothing can be missing at this step.
            ConstraintLayout contentLayout = (ConstraintLayout) view;

            id = R.id.locationAddress;
            TextView locationAddress = (TextView) ViewBindings.findChildViewById(view, id);
            if (locationAddress == null) break missingId;

            id = R.id.locationName;
            TextView locationName = (TextView) ViewBindings.findChildViewById(view, id);
            if (locationName == null) break missingId;

            id = R.id.locationRating;
            // A view with this id that is not a RatingBar fails the cast with ClassCastException
            // and never reaches the missing-view path.
            RatingBar locationRating = (RatingBar) ViewBindings.findChildViewById(view, id);
            if (locationRating == null) break missingId;

            id = R.id.nativeAdContainer;
            FrameLayout nativeAdContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (nativeAdContainer == null) break missingId;

            return new ActivityNewPlaceDetailBinding(
                    (ConstraintLayout) view,
                    fabBiking,
                    fabDrive,
                    fabStreetView,
                    fabWalking,
                    contentLayout,
                    locationAddress,
                    locationName,
                    locationRating,
                    nativeAdContainer
            );
        }
        // Reached only through a break, so id names the lookup that failed.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Returns the root view given to bind; it is the same object as contentLayout.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
