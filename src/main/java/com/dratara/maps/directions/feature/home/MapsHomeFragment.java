/*
 * Builds the maps home screen: four buttons that open the directions, traffic, near-me and
 * route-optimizer screens with a slide-in, plus a native ad. onCreateView inflates the binding;
 * onViewCreated then looks up the ad view, starts an ad load and wires the buttons; onDestroyView
 * clears the binding and destroys any stored ad. The ad arrives asynchronously, so
 * populateNativeAd takes a null binding as the sign that the view has gone and the ad must be
 * released at once.
 */
package com.dratara.maps.directions.feature.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dratara.maps.directions.feature.directions.DirectionsActivity;
import com.dratara.maps.directions.feature.nearme.NearmeActivity;
import com.dratara.maps.directions.feature.optimizer.OptimizerActivity;
import com.dratara.maps.directions.feature.traffic.TrafficActivity;

import ads.AdBinder;

import app.databinding.HomeMapsFragmentBinding;

import gps.brasil.mapas.directions.online.R;

import kotlin.jvm.internal.Intrinsics;

public final class MapsHomeFragment extends Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that span.
     */
    private HomeMapsFragmentBinding binding;
    /**
     * The native ad bound into the view, destroyed in onDestroyView.
     */
    private NativeAd nativeAd;
    private final void loadNativeAd() {
        // Looked up once here and captured by the load callback, so a late ad still refers to this
        // view even if the fragment's view has since been destroyed.
        NativeAdView adView =
                getBinding().getRoot().findViewById(R.id.nativeAdView);

        // The same ad unit string resource as the tools home screen uses.
        String adUnitId = getString(R.string.native_ads_home);
        AdLoader.Builder adLoaderBuilder =
                new AdLoader.Builder(requireContext(), adUnitId);

        // Attach a listener to receive the ad when it's loaded
        adLoaderBuilder.forNativeAd(unifiedNativeAd -> {
            // Show the ad, as it is now loaded
            populateNativeAd(adView, MapsHomeFragment.this, unifiedNativeAd);
        });

        // Build the AdLoader
        AdLoader adLoader = adLoaderBuilder.build();

        // Returns before any ad arrives; the forNativeAd callback does the binding later, possibly
        // after onDestroyView.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Populates the provided NativeAdView with the content of the NativeAd.
     */
    private static final void populateNativeAd(NativeAdView adView,
                                               MapsHomeFragment fragment, NativeAd unifiedNativeAd) {
        Intrinsics.checkNotNullParameter(unifiedNativeAd, "unifiedNativeAd");

        // adView is null when the inflated layout has no view with id nativeAdView; then nothing
        // is shown and the ad is only destroyed.
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
            AdBinder.bindNativeAd(unifiedNativeAd, adView);
        }

        // The ad is released when there is no view for it, or when the fragment's view is gone. In
        // the second case this happens even after it was bound and made visible. Otherwise
        // onDestroyView releases it.
        if (adView == null || fragment.binding == null) {
            unifiedNativeAd.destroy();
        } else {
            fragment.nativeAd = unifiedNativeAd;
        }
    }

    private final void setupClickListeners() {
        // All four handlers follow the same steps: start the screen, then change the transition if
        // the fragment still has an activity.
        getBinding().homeDirections.setOnClickListener(view -> openDirections(this, view));

        getBinding().homeTraffic.setOnClickListener(view -> openTraffic(this, view));

        getBinding().homeNearme.setOnClickListener(view -> openNearme(this, view));

        getBinding().homeRoutePlanner.setOnClickListener(view -> openOptimizer(this, view));
    }

    private static final void openDirections(MapsHomeFragment fragment,
                                             View view) {
        Intent i = new Intent(/*Context=*/fragment.getContext(),
                /*Class=*/DirectionsActivity.class);
        fragment.startActivity(i);
        // The new screen slides in from the right while the current one stays still; the null
        // check skips this when no activity is attached.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.slide_in_right,
                    R.anim.anim_nothing);
        }

    }

    private static final void openTraffic(MapsHomeFragment fragment,
                                          View view) {
        Intent i = new Intent(/*Context=*/fragment.getContext(),
                /*Class=*/TrafficActivity.class);
        fragment.startActivity(i);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.slide_in_right,
                    R.anim.anim_nothing);
        }

    }

    private static final void openNearme(MapsHomeFragment fragment,
                                         View view) {
        Intent i = new Intent(/*Context=*/fragment.getContext(),
                /*Class=*/NearmeActivity.class);
        fragment.startActivity(i);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.slide_in_right,
                    R.anim.anim_nothing);
        }

    }

    private static final void openOptimizer(MapsHomeFragment fragment,
                                            View view) {
        Intent i = new Intent(/*Context=*/fragment.getContext(),
                /*Class=*/OptimizerActivity.class);
        fragment.startActivity(i);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.slide_in_right,
                    R.anim.anim_nothing);
        }

    }

    private final HomeMapsFragmentBinding getBinding() {
        HomeMapsFragmentBinding binding = this.binding;
        // Kotlin's Intrinsics.checkNotNull throws when binding is null, that is before
        // onCreateView or after onDestroyView.
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Asks to take part in the host's options menu.
        this.setHasOptionsMenu(true);
        this.binding = HomeMapsFragmentBinding.inflate(inflater, container,
                false);
        return this.getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null binding set here is what populateNativeAd checks for an ad that arrives after
        // this point.
        this.binding = null;
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
            this.nativeAd = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Load native ad
        loadNativeAd();

        // Both this and loadNativeAd read the binding, which onCreateView has set before
        // onViewCreated runs.
        setupClickListeners();
    }
}
