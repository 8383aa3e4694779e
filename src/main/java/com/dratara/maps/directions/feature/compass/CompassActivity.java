/*
 * Shows the compass screen, shows an interstitial on entry and loads a banner into the ad
 * container after a layout pass. The global layout listener stays attached and fires again on
 * every later pass, so adShown limits the banner to a single load.
 */
package com.dratara.maps.directions.feature.compass;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdBinder;
import ads.InterstitialAdManager;

import gps.brasil.mapas.directions.online.R;

/**
 * An activity that shows a compass.
 */
public final class CompassActivity extends AppCompatActivity {
	private boolean adShown;
	private void observeAdLayout() {
		FrameLayout adContainerView = findViewById(R.id.adContainer);

		adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
			() -> loadAdOnLayout(this, adContainerView));
	}
	private static final void loadAdOnLayout(CompassActivity activity, FrameLayout adContainerView) {
		if (!activity.adShown) {
			activity.adShown = true;
			AdBinder.loadBannerAd(adContainerView, activity);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Closing slides this screen out to the right while the screen beneath stays still.
		overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_right);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_compass);

		InterstitialAdManager.INSTANCE.showInterstitialAd(this);

		// Load ad only if layout is ready
		observeAdLayout();
	}
}
