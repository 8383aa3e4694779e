/*
 * Sets the route planner layout, then asks the shared interstitial manager for an ad on every
 * onCreate. Back runs the default handling and afterwards overrides the exit animation with a
 * rightward slide.
 */
package com.dratara.maps.directions.feature.optimizer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ads.InterstitialAdManager;

import gps.brasil.mapas.directions.online.R;

/**
 * The route planner screen; it hosts OptimizerFragment.
 */
public final class OptimizerActivity extends AppCompatActivity {

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_right);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_optimizer);

		InterstitialAdManager.INSTANCE.showInterstitialAd(this);
	}
}
