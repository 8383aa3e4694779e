/*
 * Inflates the near-me layout and requests an interstitial from the shared ad manager on each
 * creation. On back, the default handling runs before the exit animation is replaced with a slide
 * to the right.
 */
package com.dratara.maps.directions.feature.nearme;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ads.InterstitialAdManager;

import gps.brasil.mapas.directions.online.R;

/**
 * Hosts the near-me category grid; its layout holds the fragment.
 */
public final class NearmeActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nearme);

		InterstitialAdManager.INSTANCE.showInterstitialAd(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_right);
	}
}
