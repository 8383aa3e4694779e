/*
 * Shows a screen of tiles that each open another app's store listing, plus one native ad. onCreate
 * inflates the view binding, then starts the ad load and wires the click listeners. The ad that
 * arrives is kept in a field only while the activity is alive, so onDestroy can release it. Back
 * navigation plays a custom exit transition, while the close button simply finishes.
 */
package com.dratara.maps.directions.feature.moreApps;

import ads.AdBinder;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.ActivityMoreAppsBinding;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import gps.brasil.mapas.directions.online.R;

import app.events.InterstitialAdAfterStoreOpen;
import app.events.StoreLaunchFailedAd;

public final class MoreAppsActivity extends AppCompatActivity {

    /**
     * Set in onCreate before loadNativeAd and setupClickListeners run, since both read it.
     */
    private ActivityMoreAppsBinding binding;

    // The native ad bound into the container, destroyed in onDestroy.
    private NativeAd nativeAd;

    // Helper function to open Play Store page directly inside the app
     private void openStoreListing(String packageId) {
         try {
             Intent intent = new Intent(Intent.ACTION_VIEW);
             // The listing URL is built by appending the package id unencoded, so the id must
             // already be a plain package name.
             Uri uri= Uri.parse("https://play.google.com/store/apps/details?id=" + packageId);
             intent.setData(uri);
             // Restricting the intent to the Play Store app makes startActivity throw
             // ActivityNotFoundException when that app is missing, which sends control to the
             // catch with the same URL and no package set.
             intent.setPackage("com.android.vending");
             startActivity(intent);

             // Reached only when startActivity returned without throwing, so exactly one of the
             // two events is sent per tap.
             new InterstitialAdAfterStoreOpen().send();
         } catch (ActivityNotFoundException e) {
             new StoreLaunchFailedAd().send();
             //  Open in browser instead
             Intent intent = new Intent(Intent.ACTION_VIEW,
                     Uri.parse("https://play.google.com/store/apps/details?id=" + packageId));
             startActivity(intent);
         }
     }


    private void loadNativeAd() {
        // Looked up once before the load starts; it may be null if the layout lacks this id, and
        // the callback below checks for that.
        NativeAdView adContainer = binding.getRoot().findViewById(R.id.nativeAdView);
        AdLoader adLoader =
                new AdLoader.Builder(this, getString(R.string.native_ads_home))
                        .forNativeAd(nativeAd -> {
                                    // Runs later on delivery, possibly after the activity has
                                    // finished.
                                    if (adContainer != null) {
                                        adContainer.setVisibility(View.VISIBLE);
                                        AdBinder.bindNativeAd(nativeAd, adContainer);
                                    }
                                    // The ad is released when it has no container to bind into, or
                                    // when the activity is already destroyed by the time it
                                    // arrives; otherwise onDestroy releases it.
                                    if (adContainer == null || isDestroyed()) {
                                        nativeAd.destroy();
                                    } else {
                                        // Stored so onDestroy can destroy it once the screen goes
                                        // away.
                                        this.nativeAd = nativeAd;
                                    }
                                })
                        .build();

        // The request is asynchronous: loadNativeAd returns at once and the ad arrives later
        // through forNativeAd.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the two animation resources replace the default transition for
        // this finishing activity.
        overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoreAppsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadNativeAd();
        setupClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no ad arrived, or when the callback destroyed the ad itself instead of storing
        // it.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    private void setupClickListeners() {
        // Each tile passes a fixed package id to openStoreListing.
        binding.appWallPapers.setOnClickListener(v -> openStoreListing("com.i18apps.live.wallpapers"));
        binding.appTranslation.setOnClickListener(v -> openStoreListing("translation.text.image.voice.all.languages"));
        binding.appQuotes.setOnClickListener(v -> openStoreListing("com.i18apps.top.quotes.free"));
        binding.appBible.setOnClickListener(v -> openStoreListing("com.i18apps.top.bible.verses.free"));
        binding.closeButton.setOnClickListener(v -> {
            // Finishing here does not apply the custom transition used on back press.
            finish();
        });
    }
}
