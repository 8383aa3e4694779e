/*
 * Hosts the current-weather screen from the activity_weather layout, requests an interstitial ad
 * on creation, and forwards permission results to the fragment with id weather_fragment so its
 * location request can resume after the user answers.
 */
package com.dratara.maps.directions.feature.weather;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import ads.InterstitialAdManager;

import gps.brasil.mapas.directions.online.R;

public final class WeatherActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Keeps the underlying screen still while this one slides out to the right.
        overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);

        InterstitialAdManager.INSTANCE.showInterstitialAd(this);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 🔥 Forward permission result to Fragment
        Fragment fragment =
                getSupportFragmentManager()
                        .findFragmentById(R.id.weather_fragment);

        // The lookup is null when the layout holds no fragment with that id, and the result is
        // then dropped.
        if (fragment != null) {
            fragment.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
            );
        }
    }
}
