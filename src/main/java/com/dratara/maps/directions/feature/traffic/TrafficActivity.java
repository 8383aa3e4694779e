/*
 * Sets the traffic map layout, then requests an interstitial from the shared ad manager on each
 * creation. Back runs the default handling and then slides the screen out to the right.
 */
package com.dratara.maps.directions.feature.traffic;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ads.InterstitialAdManager;

import gps.brasil.mapas.directions.online.R;

/**
 * Hosts the traffic map; its layout holds the fragment.
 */
public final class TrafficActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_traffic);

		InterstitialAdManager.INSTANCE.showInterstitialAd(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_right);
	}
}
