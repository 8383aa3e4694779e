/*
 * Holds at most one loaded interstitial in a process-wide field. loadInterstitialAd fills it when
 * a load succeeds and empties it when a load fails. showInterstitialAd takes the ad out before
 * showing it, and starts the next load only after that ad is dismissed, so the first load has to
 * come from a direct loadInterstitialAd call.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import gps.brasil.mapas.directions.online.R

/** Keeps one interstitial loaded and shows it on request. */
object InterstitialAdManager {
    private var interstitialAd: InterstitialAd? = null

    fun loadInterstitialAd(activity: Activity) {
        InterstitialAd.load(activity, activity.getString(R.string.interstitial_ads),
            AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                }
            })
    }

    /** Shows the loaded ad, if any, and loads the next; [onClosed] runs once the screen is free. */
    @JvmOverloads
    fun showInterstitialAd(activity: Activity, onClosed: (() -> Unit)? = null) {
        val ad = interstitialAd
        // With no ad ready, the continuation runs at once and no load is started.
        if (ad == null) {
            onClosed?.invoke()
            return
        }
        // Emptied before show, so a repeat call cannot show this ad twice.
        interstitialAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onClosed?.invoke()
                loadInterstitialAd(activity)
            }
        })
        ad.show(activity)
    }
}
