package com.dratara.maps.directions.feature;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import ads.InterstitialAdManager;

import startup.AppInitializer;

import gps.brasil.mapas.directions.online.R;

/**
 * Splash screen shown at launch; it starts the ad load and app setup, then hands over to
 * HomeActivity after a fixed delay.
 */
public final class SplashActivity extends AppCompatActivity {
    /**
     * Holds the delayed hand-over to home, so onDestroy can take it back.
     */
    private final Handler handler = new Handler();

    /**
     * finish() takes the splash off the back stack, so Back from the home screen does not return
     * here.
     */
    private static final void openHome(SplashActivity activity) {
        Intent i = new Intent(/*Context=*/activity, /*Class=*/HomeActivity.class);
        activity.startActivity(i);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        InterstitialAdManager.INSTANCE.loadInterstitialAd(this);

        AppInitializer.Instance.initialize();

        // Home opens 3500 ms after onCreate whether or not the ad load or initialization has
        // finished, unless the splash is destroyed first. The handler posts to the main thread's
        // looper because the activity is made there.
        handler.postDelayed(
                /*Runnable=*/() -> openHome(this),
                3500L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
