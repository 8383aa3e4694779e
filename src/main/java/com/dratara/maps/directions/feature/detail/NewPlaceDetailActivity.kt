/*
 * Shows one Place passed in the intent under KEY_PLACE, with its name, address and optional
 * rating. Its driving, walking, biking and Street View buttons hand off to the Maps app, and
 * navigation falls back to the Maps web URL. Each navigation hand-off stamps lastNavigationTime,
 * which the next onResume uses to decide on a Play in-app review, with a RatingDialog as the
 * fallback; the dialog's callbacks log events and mark the app rated. A native ad is loaded into
 * nativeAdView on creation and kept until onDestroy.
 */
package com.dratara.maps.directions.feature.detail

import ads.AdBinder
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.codemybrainsout.ratingdialog.RatingDialog
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.libraries.places.api.model.Place
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManagerFactory
import app.databinding.ActivityNewPlaceDetailBinding
import events.PositiveRatingEvent
import events.NegativeRatingEvent
import events.FeedbackEvent
import gps.brasil.mapas.directions.online.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import dialog.PrivacyDialog
import app.util.PrefsManager

class NewPlaceDetailActivity : AppCompatActivity(), RatingDialog.Builder.RatingDialogListener,
    RatingDialog.Builder.RatingDialogFormListener {

    private lateinit var binding: ActivityNewPlaceDetailBinding

    private val scope = MainScope() // main-thread coroutine scope
    private var place: Place? = null
    /**
     * These stay 0.0 when the place or its LatLng is missing, and Street View then opens at those
     * values.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Time of the last navigation hand-off, where 0 means none since the last onResume. onResume
     * reads it and then resets it.
     */
    private var lastNavigationTime: Long = 0
    /**
     * Cleared at the first review attempt, so each activity instance asks at most once.
     */
    private var canShowRating = true
    private var nativeAd: NativeAd? = null

    /**
     * Both branches end by marking the app rated, and onResume then no longer offers a review.
     */
    override fun onRatingSelected(rating: Float, shouldRate: Boolean) {

        if (shouldRate) {

            PositiveRatingEvent().log()
            showPrivacyDialog()

        } else {
            NegativeRatingEvent().log()
        }

        PrefsManager.get(this).markRated()
    }

    override fun onFormSubmitted(event: String?) {
        event?.let { FeedbackEvent().log(it) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityNewPlaceDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The safe cast yields null for a missing extra or a non-Place value. The screen then
        // stays blank with no button listeners, while the ad still loads.
        place = intent.getParcelableExtra<Parcelable>("KEY_PLACE") as? Place

        place?.let {

            latitude = it.latLng?.latitude ?: 0.0
            longitude = it.latLng?.longitude ?: 0.0

            it.rating?.let { rate ->
                binding.locationRating.rating = rate.toFloat()
                binding.locationRating.visibility = View.VISIBLE
            }

            binding.locationName.text = it.name
            binding.locationAddress.text = it.address

            // Each handler captures the non-null place from the let block.
            binding.fabBiking.setOnClickListener { _ -> navigateBiking(it) }
            binding.fabDrive.setOnClickListener { _ -> navigateDriving(it) }
            binding.fabWalking.setOnClickListener { _ -> navigateWalking(it) }

            binding.fabStreetView.setOnClickListener {
                openStreetView()
            }
        }


        // 🟢 Load Native Ad
        loadNativeAd()

    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_right)
    }


    private fun navigateDriving(place: Place) {
        openNavigation("d", place.name, place.address)
    }

    private fun navigateWalking(place: Place) {
        openNavigation("w", place.name, place.address)
    }

    private fun navigateBiking(place: Place) {
        openNavigation("b", place.name, place.address)
    }

    // 🔹 🔹 Opens Google Maps StreetView
    private fun openStreetView() {
        try {

            val uri = Uri.parse("google.streetview:cbll=${latitude},${longitude}")
            val streetViewIntent = Intent(Intent.ACTION_VIEW, uri)
            // Street View is limited to the Maps app; if it cannot be started, a failure toast is
            // shown.
            streetViewIntent.setPackage("com.google.android.apps.maps")
            startActivity(streetViewIntent)

        } catch (_: Exception) {
            Toast.makeText(
                this, R.string.str_failed_to_open,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    // 🔹 🔹 Opens Google Maps for Navigation using smart app/browser fallback
    private fun openNavigation(mode: String, name: String?, address: String?) {
        // mode: "d" = driving, "w" = walking, "b" = biking

        try {

            // Name and address are encoded into the query; a null one is written as the text "null".
            val uri = Uri.parse("google.navigation:q=${Uri.encode("$name, $address")}&mode=$mode")

            val navigationIntent = Intent(Intent.ACTION_VIEW, uri)
            // setPackage restricts the intent to the Maps app, so startActivity throws when it
            // cannot be resolved, and the web URL below is tried instead.
            navigationIntent.setPackage("com.google.android.apps.maps")
            startActivity(navigationIntent)

        } catch (_: Exception) {

            try {
                // The single-letter mode maps to the web travelmode, so "b" becomes bicycling, and
                // the same encoded name and address become the destination.
                val fallbackUri =
                    Uri.parse("https://www.google.com/maps/dir/?api=1&destination=${Uri.encode("$name, $address")}&travelmode=${mapOf("d" to "driving", "w" to "walking", "b" to "bicycling")[mode]}")
                val fallbackIntent = Intent(Intent.ACTION_VIEW, fallbackUri)
                startActivity(fallbackIntent)
            } catch (_: Exception) {
                // Silently handle failure
            }

        }

        // Stamped even when both launches failed, so onResume still counts this as a navigation.
        lastNavigationTime = System.currentTimeMillis()
    }

    private fun showPrivacyDialog() {
        PrivacyDialog(this).show()
    }

    private fun loadNativeAd() {

        // Looked up by id and kept nullable, so onNativeAdLoaded can handle a layout without this
        // view.
        val nativeAdView: NativeAdView? = binding.root.findViewById(R.id.nativeAdView)
        val nativeAdUnitId = getString(R.string.native_ads_home)

        val adLoader = AdLoader
            .Builder(this, nativeAdUnitId)
            .forNativeAd { nativeAd -> onNativeAdLoaded(nativeAdView, nativeAd) }
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun onNativeAdLoaded(nativeAdView: NativeAdView?, nativeAd: NativeAd) {

        nativeAdView?.apply {
            visibility = View.VISIBLE
            AdBinder.bindNativeAd(nativeAd, this)
        }

        // The ad is destroyed when there is no view to show it or the activity is already gone;
        // otherwise it is kept until onDestroy.
        if (nativeAdView == null || isDestroyed) nativeAd.destroy() else this.nativeAd = nativeAd
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        nativeAd?.destroy()
    }

    override fun onResume() {

        super.onResume()

        val pref = PrefsManager.get(this)

        // A review is considered only when this instance has not yet asked, the app is unrated and
        // a navigation happened since the last resume. For example, navigating at t and returning
        // at t+45 s gives 45000 ms, which passes the 30000 ms bar; returning at t+10 s does not.
        if (canShowRating && !pref.isRated() && lastNavigationTime != 0L) {
            val diffMillis = System.currentTimeMillis() - lastNavigationTime

            if (diffMillis >= 30000) {
                canShowRating = !canShowRating
                scope.launch {
                    try {
                        // requestReview catches its own errors, so markRated runs whether or not
                        // the review sheet appeared.
                        requestReview()
                        pref.markRated()
                    } catch (_: Exception) {
                        showRatingPrompt()
                    }
                }
            }

        }

        // Reset on every resume, so only the first return after a navigation is measured, and a
        // too-early return never gets a second check.
        lastNavigationTime = 0
    }

    // 🔹  Using Google Play Review API for In-App review
    private suspend fun requestReview() {
        try {
            val reviewManager = ReviewManagerFactory.create(this)
            val reviewInfo = reviewManager.requestReview()
            reviewManager.launchReview(this, reviewInfo)
        } catch (_: Exception) {
            // Silent fail
        }
    }

    private fun showRatingPrompt() {
        // Threshold 4.0 and session 1 go to the library, with this activity as both the rating
        // listener and the form listener, so results come back through onRatingSelected and
        // onFormSubmitted.
        RatingDialog
            .Builder(this)
            .threshold(4.0f)
            .session(1)
            .onRatingChanged(this)
            .onRatingBarFormSumbit(this)
            .build()
            .show()
    }
}
