/*
 * Shows the translation hub: four buttons each open a voice, image, text or history screen with a
 * slide-in-from-the-right transition, and back plays the matching slide-out. On creation it
 * requests an interstitial, wires the buttons, then loads a native ad asynchronously and binds it
 * into the nativeAdView once it arrives.
 */
package com.dratara.maps.directions.translation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dratara.maps.directions.translation.history.TranslationHistoryActivity;
import com.dratara.maps.directions.translation.image.ImageTranslationActivity;
import com.dratara.maps.directions.translation.text.TextTranslationActivity;
import com.dratara.maps.directions.translation.voice.VoiceTranslationActivity;

import gps.brasil.mapas.directions.online.R;

import ads.AdBinder;
import ads.InterstitialAdManager;

import app.databinding.ActivityTranslationDashBinding;

public final class TranslationDashActivity extends AppCompatActivity {
    
    private ActivityTranslationDashBinding binding;

    private final void setupNativeAd() {
        // May be null if the layout has no such view; populateNativeAd handles that case.
        NativeAdView nativeAdView = binding.getRoot().findViewById(R.id.nativeAdView);

        String nativeAdsId = getString(R.string.native_ads_home);

        // The callback runs later, once the ad has loaded, possibly after this activity has
        // closed.
        AdLoader adLoader = new AdLoader.Builder(this, nativeAdsId)
                .forNativeAd(nativeAd -> populateNativeAd(nativeAdView, this, nativeAd))
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds the ad when a view exists; the ad is destroyed when there is nowhere to show it or the
     * activity is already gone, so it does not stay allocated.
     */
    private static void populateNativeAd(NativeAdView nativeAdView, TranslationDashActivity activity, NativeAd nativeAd) {
        if (nativeAdView != null) {
            nativeAdView.setVisibility(View.VISIBLE);
            AdBinder.bindNativeAd(nativeAd, nativeAdView);
        }
        // With a view present and the activity destroyed, the ad is bound first and then
        // destroyed.
        if (nativeAdView == null || activity.isDestroyed()) {
            nativeAd.destroy();
        }
    }

    /**
     * The view argument is unused; the four open methods differ only in the target activity.
     */
    private static void openVoiceTranslation(TranslationDashActivity activity, View view) {
        activity.startActivity(new Intent(activity, VoiceTranslationActivity.class));
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
    }

    private static void openImageTranslation(TranslationDashActivity activity, View view) {
        activity.startActivity(new Intent(activity, ImageTranslationActivity.class));
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
    }

    private static void openTextTranslation(TranslationDashActivity activity, View view) {
        activity.startActivity(new Intent(activity, TextTranslationActivity.class));
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
    }

    private static void openTranslationHistory(TranslationDashActivity activity, View view) {
        activity.startActivity(new Intent(activity, TranslationHistoryActivity.class));
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
    }

    @Override
    public  void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_right);
    }

    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTranslationDashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        InterstitialAdManager.INSTANCE.showInterstitialAd(this);

        binding.translateVoice.setOnClickListener(view ->  openVoiceTranslation(this, view));
        binding.translateImage.setOnClickListener(view -> openImageTranslation(this, view));
        binding.translateText.setOnClickListener(view -> openTextTranslation(this, view));
        binding.translateHistory.setOnClickListener(view -> openTranslationHistory(this, view));

        // Loaded last, after the content view is set, since the ad view is found in the inflated
        // root.
        setupNativeAd();
    }
}
