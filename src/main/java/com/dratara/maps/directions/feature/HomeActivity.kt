/*
 * Main screen activity. On creation it requests location permission, sets up a translator from the
 * saved source and target languages, and then either shows a consent form or loads an interstitial
 * ad and asks for a Play in-app review. It keeps one native ad cached for the exit dialog:
 * onResume loads one when none is cached, getNativeAd hands out the cached ad and starts the next
 * load, and onDestroy destroys it. The rating dialog callbacks log events, mark the app rated and
 * may show a privacy dialog.
 */
package com.dratara.maps.directions.feature

import ads.InterstitialAdManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.codemybrainsout.ratingdialog.RatingDialog
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManagerFactory
import app.translate.TranslatorProvider
import app.translate.TranslatorOptions
import app.ui.dialogs.ExitDialogFragment as ExitDialog
import events.NegativeRatingEvent
import events.PositiveRatingEvent
import events.FeedbackEvent
import gps.brasil.mapas.directions.online.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import dialog.PrivacyDialog
import app.ads.NativeAdProvider
import util.LanguagePreferences
import startup.AppInitializer
import app.places.LocationPermissions
import app.util.PrefsManager

class HomeActivity : AppCompatActivity(), RatingDialog.Builder.RatingDialogListener,
    RatingDialog.Builder.RatingDialogFormListener, NativeAdProvider {

    private val scope = MainScope() // main-thread coroutine scope, cancelled in onDestroy

    /**
     * Ad shown by the exit dialog. It is set by loadExitAd's callbacks, is null while nothing is
     * loaded or after a failed load, and is destroyed in onDestroy.
     */
    private var exitNativeAd: NativeAd? = null

    // region interface implementation

    // Hands out the cached exit ad and starts loading the next one
    override fun getNativeAd(): NativeAd? = exitNativeAd.also { loadExitAd() }

    /**
     * Every rating marks the app as rated before branching, so the flag is set whether or not
     * shouldRate is true; a positive choice also opens the privacy dialog.
     */
    override fun onRatingSelected(rating: Float, shouldRate: Boolean) {

        PrefsManager.get(this).markRated()

        if (shouldRate) {
            PositiveRatingEvent().log()
            showPrivacyDialog()
        } else {
            NegativeRatingEvent().log()
        }
    }

    override fun onFormSubmitted(feedback: String?) {
        // Null feedback is ignored.
        feedback?.let { FeedbackEvent().log(it) }
    }

    // endregion


    // 🔹 Entry point
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        // Location permission is only requested on API 23 and above, with request code 999 for the
        // result callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LocationPermissions.INSTANCE.requestLocationPermission(this, 999, true)
        }

        // Translator setup runs first and AppInitializer runs last, on every creation of the
        // activity.
        initClientFromOptions()
        initConsentAndAds()
        AppInitializer.Instance.initialize()
    }


    // 🔹 Consent + ads init
    private fun initConsentAndAds() {
        // While consent is needed, only the form is shown, and both the interstitial load and the
        // review request are skipped for this creation.
        if (PrefsManager.get(this).needsConsent()) {
            PrefsManager.get(this).showConsentForm()
        } else {
            InterstitialAdManager.loadInterstitialAd(this)
            // Launched in scope so the suspending review call runs on the main thread and stops if
            // the activity is destroyed first.
            scope.launch { requestReview() }
        }
    }

    // 🔹 Translator setup
    private fun initClientFromOptions() {

        val options = TranslatorOptions.Builder()
            .setSourceLanguage(LanguagePreferences.getSourceLanguage(this))
            .setTargetLanguage(LanguagePreferences.getTargetLanguage(this))
            .build()

        val translator = TranslatorProvider.getTranslator(options)

        lifecycle.addObserver(translator)

        translator.downloadModelIfNeeded()
    }

    // 🔹  Using Google Play Review API for In-App review
    private suspend fun requestReview() {
        try {
            // Any exception from creating the manager, fetching ReviewInfo or launching the flow
            // is swallowed, so callers cannot tell whether the review sheet appeared.
            val reviewManager = ReviewManagerFactory.create(this)
            val reviewInfo = reviewManager.requestReview()
            reviewManager.launchReview(this, reviewInfo)
        } catch (_: Exception) {
            // Silent fail
        }
    }

    /**
     * Each call builds a new loader. Success stores the ad through onExitAdLoaded, and failure
     * clears the cache to null so the next onResume tries again.
     */
    private fun loadExitAd() {

        val nativeAdUnitId = getString(R.string.native_ads_exit)

        val adLoader = AdLoader
            .Builder(this, nativeAdUnitId)
            .forNativeAd { nativeAd -> onExitAdLoaded(nativeAd) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    setExitNativeAd(null)
                }
            })
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun onExitAdLoaded(nativeAd: NativeAd) {
        setExitNativeAd(nativeAd)
    }

    private fun setExitNativeAd(exitNativeAd: NativeAd?) {
        this.exitNativeAd = exitNativeAd
    }

    private fun showPrivacyDialog() {
        PrivacyDialog(this).show()
    }

    // 🔹 ExitDialog
    override fun onBackPressed() {
        // super is not called, so back does not finish the activity by itself; the exit dialog,
        // tagged EXIT_DIALOG, takes over.
        ExitDialog().show(supportFragmentManager, "EXIT_DIALOG")
    }

    /**
     * Returning false leaves every menu item unhandled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // A load starts only when nothing is cached, so coming back with an ad in hand does not
        // request another.
        if (exitNativeAd == null) loadExitAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops a review request still in flight.
        scope.cancel()
        // The exit ad cached for the dialog goes with the activity.
        exitNativeAd?.destroy()
    }

}
