/*
 * Sets the directions layout, then requests an interstitial from the shared ad manager, so one is
 * asked for on every creation. Back uses the default handling, followed by the slide-out-right
 * exit animation.
 */
package com.dratara.maps.directions.feature.directions;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ads.InterstitialAdManager;

import gps.brasil.mapas.directions.online.R;

/**
 * Hosts the directions map; its layout holds the fragment.
 */
public final class DirectionsActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_directions);

		InterstitialAdManager.INSTANCE.showInterstitialAd(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_right);
	}
}
