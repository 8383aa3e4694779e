/*
 * Shows the speed screen, requests an interstitial ad on creation, and loads a banner into the ad
 * container on the first layout pass.
 */
package com.dratara.maps.directions.feature.speed;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import gps.brasil.mapas.directions.online.R;

import ads.AdBinder;
import ads.InterstitialAdManager;

public final class SpeedActivity extends AppCompatActivity {

    /**
     * Set on the first global layout callback; the listener stays registered, so later layout
     * passes call loadBannerAd and this flag makes those calls do nothing.
     */
    private boolean adLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_speed);
        InterstitialAdManager.INSTANCE.showInterstitialAd(this);
        this.observeAdContainerLayout();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-out-right exit animation after the activity finishes.
        this.overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_right);
    }

    private final void observeAdContainerLayout() {
        FrameLayout adContainerView = this.findViewById(R.id.adContainer);
        // Loading waits for a global layout callback, when the container has been measured.
        adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(() -> this.loadBannerAd(adContainerView));
    }

    // The banner is loaded only on the first layout pass
    private final void loadBannerAd(FrameLayout adContainerView) {
        if (!this.adLoaded) {
            this.adLoaded = true;
            AdBinder.loadBannerAd(adContainerView, this);
        }
    }

}
