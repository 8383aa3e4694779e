/*
 * Sets the maps hub layout, then asks the shared interstitial manager to show an ad over it each
 * time the activity is created. Back runs the default handling and then slides out rightward.
 */
package com.dratara.maps.directions.feature;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ads.InterstitialAdManager;

import gps.brasil.mapas.directions.online.R;

/**
 * Hosts the maps hub; its layout holds MapsHomeFragment.
 */
public final class MapsHomeActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maps_home);

		InterstitialAdManager.INSTANCE.showInterstitialAd(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_right);
	}
}
