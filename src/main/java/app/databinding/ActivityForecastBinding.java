package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import gps.brasil.mapas.directions.online.R;

/**
 * Binding for activity_forecast: a frame holding the forecast fragment. There are no other views
 * to look up.
 */
public final class ActivityForecastBinding {
    @NonNull
    private final FrameLayout rootView;

    private ActivityForecastBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * The inflater must be the activity's, so the fragment tag in the layout is built by its
     * fragment manager.
     */
    @NonNull
    public static ActivityForecastBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_forecast, null, false);
        return new ActivityForecastBinding((FrameLayout) root);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
