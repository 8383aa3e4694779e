/*
 * Hosts the forecast screen: it inflates its layout through view binding, requests an interstitial
 * ad on creation, slides out to the right on back, and passes permission results to the fragment
 * with id weather_fragment so that fragment's location request can resume.
 */
package com.dratara.maps.directions.feature.weather;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.databinding.ActivityForecastBinding;

import ads.InterstitialAdManager;

import gps.brasil.mapas.directions.online.R;

public final class ForecastActivity extends AppCompatActivity {
   private ActivityForecastBinding binding;

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      // Keeps the underlying screen still while this one leaves to the right, reversing the
      // slide_in_right entry WeatherFragment uses when it opens this screen.
      overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_right);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = ActivityForecastBinding.inflate(getLayoutInflater());
      setContentView(this.binding.getRoot());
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

        // The lookup is null when no fragment has that id, and the result is then dropped.
        if (fragment != null) {
            fragment.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
            );
        }
    }
}
