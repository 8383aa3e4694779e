/*
 * Builds the tools home screen with four buttons, for the compass, speed, translation and
 * tip-calculator screens, and one native ad. The binding lives from onCreateView to onDestroyView;
 * onViewCreated, which falls inside that span, requests the ad and wires the buttons. A loaded ad
 * is bound into nativeAdView and kept in nativeAd for onDestroyView to destroy, unless the view is
 * already gone, in which case populateNativeAd destroys it immediately.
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
import com.dratara.maps.directions.feature.compass.CompassActivity;
import com.dratara.maps.directions.feature.speed.SpeedActivity;
import com.dratara.maps.directions.tips.view.TipCalculatorActivity;
import com.dratara.maps.directions.translation.TranslationDashActivity;

import ads.AdBinder;

import app.databinding.HomeToolsFragmentBinding;

import gps.brasil.mapas.directions.online.R;

import kotlin.jvm.internal.Intrinsics;

public final class ToolsHomeFragment extends Fragment {
    /**
     * Reset to null in onDestroyView; that null is how a late ad callback learns the view is gone.
     */
    private HomeToolsFragmentBinding binding;
    /**
     * The native ad bound into the view, destroyed in onDestroyView.
     */
    private NativeAd nativeAd;
    private final void loadNativeAd() {
        // Uses the same home ad unit resource as the maps home screen.
        String adUnitId = getString(R.string.native_ads_home);
        AdLoader.Builder adLoaderBuilder =
                new AdLoader.Builder(requireContext(), adUnitId);

        // Found from the root that exists now; the callback below keeps this reference even if the
        // view is later destroyed.
        NativeAdView adView =
                getBinding().getRoot().findViewById(R.id.nativeAdView);

        // Handle the loaded ad
        adLoaderBuilder.forNativeAd(unifiedNativeAd -> {
            populateNativeAd(adView, ToolsHomeFragment.this, unifiedNativeAd);
        });

        // Build the AdLoader
        AdLoader adLoader = adLoaderBuilder.build();

        // Asynchronous: the ad view only becomes visible when an ad arrives in the callback above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Populates the provided NativeAdView with the content of the NativeAd.
     */
    private static final void populateNativeAd(NativeAdView adView,
                                               ToolsHomeFragment fragment, NativeAd unifiedNativeAd) {
        Intrinsics.checkNotNullParameter(unifiedNativeAd, "unifiedNativeAd");

        // Visibility is set only here, so the ad area stays as the layout declares it until an ad
        // loads.
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
            AdBinder.bindNativeAd(unifiedNativeAd, adView);
        }

        // Releases the ad if it has no view, or if the fragment's view is gone, even when it was
        // already bound and made visible. Otherwise onDestroyView releases it.
        if (adView == null || fragment.binding == null) {
            unifiedNativeAd.destroy();
        } else {
            fragment.nativeAd = unifiedNativeAd;
        }
    }

    private final void setupClickListeners() {
        // Compass opens CompassActivity, whose back handling slides out to the right, undoing this
        // slide-in.
        getBinding().homeCompass.setOnClickListener(view -> openCompass(this, view));

        getBinding().homeSpeed.setOnClickListener(view -> openSpeed(this, view));

        getBinding().homeTranslate.setOnClickListener(view -> openTranslation(this, view));

        getBinding().homeTipCalculator.setOnClickListener(view -> openTipCalculator(this,
                view));
    }

    private static final void openCompass(ToolsHomeFragment fragment,
                                          View view) {
        Intent i = new Intent(/*Context=*/fragment.getContext(),
                /*Class=*/CompassActivity.class);
        fragment.startActivity(i);
        // Slide the opened screen in from the right and keep this one still, only while an
        // activity is attached.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.slide_in_right,
                    R.anim.anim_nothing);
        }

    }

    private static final void openSpeed(ToolsHomeFragment fragment, View view) {
        Intent i = new Intent(/*Context=*/fragment.getContext(),
                /*Class=*/SpeedActivity.class);
        fragment.startActivity(i);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.slide_in_right,
                    R.anim.anim_nothing);
        }

    }

    private static final void openTranslation(ToolsHomeFragment fragment,
                                              View view) {
        Intent i = new Intent(/*Context=*/fragment.getContext(),
                /*Class=*/TranslationDashActivity.class);
        fragment.startActivity(i);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.slide_in_right,
                    R.anim.anim_nothing);
        }

    }

    private static final void openTipCalculator(ToolsHomeFragment fragment,
                                                View view) {
        Intent i = new Intent(/*Context=*/fragment.getContext(),
                /*Class=*/TipCalculatorActivity.class);
        fragment.startActivity(i);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.slide_in_right,
                    R.anim.anim_nothing);
        }

    }

    /**
     * Throws on a null binding, so each caller must run between onCreateView and onDestroyView.
     */
    private final HomeToolsFragmentBinding getBinding() {
        HomeToolsFragmentBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Registers the fragment for options-menu callbacks from the host.
        this.setHasOptionsMenu(true);
        this.binding = HomeToolsFragmentBinding.inflate(inflater,
                container, false);
        return this.getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding goes null before the ad is destroyed; a callback that runs after this
        // destroys its own ad instead of storing it.
        this.binding = null;
        // Only an ad that arrived while the view existed is held here; any other was already
        // destroyed in populateNativeAd.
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

        // Both this and loadNativeAd read the binding set in onCreateView, which has run by now.
        setupClickListeners();
    }
}
