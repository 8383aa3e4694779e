/*
 * Holds references to the views of the weather_fragment layout, built either by inflate, which
 * creates the layout and passes its root on, or by bind on an existing view tree. bind looks up
 * eleven required descendants by id, takes the root itself as container, and returns the object
 * only when every lookup succeeds; otherwise it throws a NullPointerException naming the id that
 * failed. Only the three-argument inflate exists, so callers always state a parent, which may be
 * null, and whether to attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import gps.brasil.mapas.directions.online.R;

import androidx.viewbinding.ViewBindings;

public final class WeatherFragmentBinding {
    /**
     * The same object as container; both are the view passed to bind.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView cityName;
    public final FrameLayout nativeAdContainer;
    public final AppCompatButton forecastButton;
    /**
     * Written with its full class name even though ConstraintLayout is imported; the type is the
     * same.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final AppCompatTextView sunriseLabel;
    public final AppCompatTextView sunriseText;
    public final AppCompatTextView sunsetLabel;
    public final AppCompatTextView sunsetText;
    public final AppCompatTextView temperature;
    public final CardView weatherContainer;
    public final AppCompatTextView weatherDescription;
    public final AppCompatImageView weatherIcon;

    /**
     * Parameter order differs from field declaration order: nativeAdContainer comes after
     * container here. Arguments are matched by their position in bind's call, not by the field
     * list.
     */
    private WeatherFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView cityName,
            @NonNull AppCompatButton forecastButton,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout container,
            @NonNull FrameLayout nativeAdContainer,
            @NonNull AppCompatTextView sunriseLabel,
            @NonNull AppCompatTextView sunriseText,
            @NonNull AppCompatTextView sunsetLabel,
            @NonNull AppCompatTextView sunsetText,
            @NonNull AppCompatTextView temperature,
            @NonNull CardView weatherContainer,
            @NonNull AppCompatTextView weatherDescription,
            @NonNull AppCompatImageView weatherIcon) {
        this.rootView = rootView;
        this.cityName = cityName;
        this.forecastButton = forecastButton;
        this.container = container;
        this.nativeAdContainer = nativeAdContainer;
        this.sunriseLabel = sunriseLabel;
        this.sunriseText = sunriseText;
        this.sunsetLabel = sunsetLabel;
        this.sunsetText = sunsetText;
        this.temperature = temperature;
        this.weatherContainer = weatherContainer;
        this.weatherDescription = weatherDescription;
        this.weatherIcon = weatherIcon;
    }

    /**
     * With attachToParent true the parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static WeatherFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is always inflated unattached; attaching happens only through the explicit
        // addView below.
        View root = inflater.inflate(R.layout.weather_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeatherFragmentBinding bind(@NonNull View view) {
        int id;
        // Each lookup assigns id first, so a break leaves id at the view that was not found, and
        // no later id is searched.
        missingId: {
            id = R.id.cityName;
            AppCompatTextView cityName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (cityName == null) break missingId;

            id = R.id.forecastButton;
            AppCompatButton forecastButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (forecastButton == null) break missingId;

            // No id is set for this step because the root is never searched for. A root of another
            // type throws ClassCastException here, before nativeAdContainer is checked.
            androidx.constraintlayout.widget.ConstraintLayout container = (ConstraintLayout) view;

            id = R.id.nativeAdContainer;
            FrameLayout nativeAdContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (nativeAdContainer == null) break missingId;

            id = R.id.sunrise_label;
            AppCompatTextView sunriseLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (sunriseLabel == null) break missingId;

            id = R.id.sunrise_text;
            AppCompatTextView sunriseText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (sunriseText == null) break missingId;

            id = R.id.sunset_label;
            AppCompatTextView sunsetLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (sunsetLabel == null) break missingId;

            id = R.id.sunset_text;
            AppCompatTextView sunsetText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (sunsetText == null) break missingId;

            id = R.id.temperature;
            AppCompatTextView temperature = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (temperature == null) break missingId;

            // Must be an androidx CardView; a view of another type with this id fails the cast
            // instead of taking the missing-view path.
            id = R.id.weatherContainer;
            CardView weatherContainer = (CardView) ViewBindings.findChildViewById(view, id);
            if (weatherContainer == null) break missingId;

            id = R.id.weatherDescription;
            AppCompatTextView weatherDescription = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (weatherDescription == null) break missingId;

            id = R.id.weatherIcon;
            AppCompatImageView weatherIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (weatherIcon == null) break missingId;

            // container and the first constructor argument are the same view, cast twice.
            return new WeatherFragmentBinding(
                    (ConstraintLayout) view,
                    cityName,
                    forecastButton,
                    container,
                    nativeAdContainer,
                    sunriseLabel,
                    sunriseText,
                    sunsetLabel,
                    sunsetText,
                    temperature,
                    weatherContainer,
                    weatherDescription,
                    weatherIcon
            );
        }
        // getResourceName returns the qualified name in the form package:id/entry, for example
        // ending in id/weatherIcon when weatherIcon was the failed lookup.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Returns the root view given to bind, which is also held in container.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
