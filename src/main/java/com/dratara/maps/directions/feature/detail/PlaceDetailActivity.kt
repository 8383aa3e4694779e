/*
 * Shows one place passed in through the intent extra "KEY_PLACE": its name, address and rating, a
 * marker on a map, and buttons that hand off to Google Maps for navigation or Street View.
 * onCreate copies the place's coordinates into latitude and longitude, so the Street View button
 * and onMapReady can use them later. Each navigation launch stamps lastNavigationTime, and
 * onResume reads and then clears that stamp. If the user comes back 30 seconds or more after the
 * launch and has not rated yet, onResume asks for an in-app review, with the rating dialog as the
 * fallback. A banner ad is placed once, after the ad container is first laid out.
 */
package com.dratara.maps.directions.feature.detail

import ads.AdBinder
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManagerFactory
import app.databinding.ActivityPlaceDetailBinding
import dialog.PrivacyDialog
import events.FeedbackEvent
import events.NegativeRatingEvent
import events.PositiveRatingEvent
import gps.brasil.mapas.directions.online.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.codemybrainsout.ratingdialog.RatingDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MarkerOptions
import app.util.PrefsManager

class PlaceDetailActivity : AppCompatActivity(), OnMapReadyCallback,
    RatingDialog.Builder.RatingDialogListener,
    RatingDialog.Builder.RatingDialogFormListener {

    /**
     * Both stay at 0.0 when no place arrives or the place has no latLng, and the map then centers
     * on 0,0.
     */
    private var longitude: Double = 0.0
    private var latitude: Double = 0.0
    private var place: Place? = null

    private lateinit var binding: ActivityPlaceDetailBinding
    /**
     * The global-layout listener fires on every layout pass, so this flag makes sure the banner is
     * loaded only once.
     */
    private var adInserted = false
    private val scope = MainScope()
    /**
     * Holds epoch milliseconds of the last navigation launch; 0 means there has been no launch
     * since the last onResume.
     */
    private var lastNavigationTime: Long = 0
    /**
     * Limits the review prompt to one per activity instance; it is flipped to false when the
     * prompt is launched.
     */
    private var shouldShowReview = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPlaceDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The safe cast gives null when the extra is missing or is not a Place; the views then
        // stay empty and no button gets a listener.
        place = intent.getParcelableExtra<Parcelable>("KEY_PLACE") as? Place

        place?.let { currentPlace ->

            latitude = currentPlace.latLng?.latitude ?: 0.0
            longitude = currentPlace.latLng?.longitude ?: 0.0

            // The rating is nullable, and the rating bar is shown only when a value exists.
            currentPlace.rating?.run {
                binding.locationRating.rating = toFloat()
                binding.locationRating.visibility = View.VISIBLE
            }
            binding.locationName.text = currentPlace.name
            binding.locationAddress.text = currentPlace.address

            // The single-letter modes are those of the google.navigation URI: b for bicycling, d
            // for driving, w for walking. The fallback in openNavigation maps them to web travel
            // modes.
            binding.fabBiking.setOnClickListener { openNavigation("b", currentPlace.name, currentPlace.address) }
            binding.fabDrive.setOnClickListener { openNavigation("d", currentPlace.name, currentPlace.address) }
            binding.fabWalking.setOnClickListener { openNavigation("w", currentPlace.name, currentPlace.address) }

            binding.fabStreetView.setOnClickListener {
                try {
                    val gmmIntentUri = Uri.parse("google.streetview:cbll=$latitude,$longitude")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    mapIntent.setPackage("com.google.android.apps.maps")
                    startActivity(mapIntent)
                } catch (e: Exception) {
                    Toast.makeText(this, R.string.str_failed_to_open, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // The map fragment is declared in the layout, and this cast throws if R.id.map is absent
        // or has another type.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        loadAdWhenLaidOut()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_right)
    }

    private fun loadAdWhenLaidOut() {
        val adContainer = findViewById<FrameLayout>(R.id.adContainer)
        // The listener is never removed, so it runs on each layout, but once adInserted is true
        // later calls do nothing.
        adContainer.viewTreeObserver.addOnGlobalLayoutListener {
            if (adInserted.not()) {
                adInserted = true
                AdBinder.loadBannerAd(adContainer, this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val prefs = PrefsManager.get(this)

        // Ask for a review once, when the user comes back at least 30 seconds after opening navigation
        if (shouldShowReview && !prefs.isRated() && lastNavigationTime != 0L) {
            // Example: a navigation launch at 10:00:00 and a return at 10:00:45 give 45000 ms,
            // which passes; a return after 20 s gives 20000 and no prompt.
            val diffMillis = System.currentTimeMillis() - lastNavigationTime
            if (diffMillis >= 30000L) {
                shouldShowReview = shouldShowReview.not()
                // The review flow suspends, so it runs in the main scope, which onDestroy cancels.
                scope.launch {
                    try {
                        requestReview()
                        prefs.markRated()
                    } catch (ex: Exception) {
                        showRatingDialog()
                    }
                }
            }
        }
        // The stamp is cleared on every resume. A later resume without a new navigation never
        // prompts, so the 30 s check only counts the first return.
        lastNavigationTime = 0L
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    /**
     * requestReview fetches the review info and launchReview shows the flow; both suspend through
     * the Play Core ktx extensions. Exceptions are swallowed here.
     */
    private suspend fun requestReview() {
        try {
            val manager = ReviewManagerFactory.create(this)

            val request = manager.requestReview()
            manager.launchReview(this, request)
        } catch (ex: Exception) {
            // ignore
        }
    }

    private fun openNavigation(mode: String, name: String?, address: String?) {
        try {
            val uri =
                Uri.parse("google.navigation:q=${Uri.encode("$name, $address")}&mode=$mode")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.google.android.apps.maps")
            startActivity(intent)
        } catch (activityException: Exception) {
            try {
                val uri = Uri.parse(
                    "https://www.google.com/maps/dir/?api=1&destination=${Uri.encode("$name, $address")}&travelmode=${mapOf("d" to "driving", "w" to "walking", "b" to "bicycling")[mode]}"
                )
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            } catch (ex: Exception) {
                // ignore
            }
        }
        // This is stamped even when both launches failed, so onResume still counts it.
        lastNavigationTime = System.currentTimeMillis()
    }

    /**
     * Runs after onCreate has set latitude and longitude from the place.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        val curLocation = LatLng(latitude, longitude)
        googleMap.addMarker(
            MarkerOptions()
                .position(curLocation)
        )
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                curLocation,
                15f
            )
        )
    }

    private fun showPrivacyDialog() {
        PrivacyDialog(this).show()
    }

    /**
     * threshold(4f) sets the dividing line between positive and negative ratings, which are
     * reported to onRatingSelected.
     */
    private fun showRatingDialog() {
        RatingDialog.Builder(this)
            .threshold(4f)
            .session(1)
            .onRatingChanged(this)
            .onRatingBarFormSumbit(this)
            .build()
            .show()
    }

    /**
     * Either outcome marks the app as rated, so onResume stops prompting; a positive rating also
     * opens the privacy dialog.
     */
    override fun onRatingSelected(rating: Float, isPositive: Boolean) {
        if (isPositive) {
            PositiveRatingEvent().log()
            showPrivacyDialog()
        } else {
            NegativeRatingEvent().log()
        }
        PrefsManager.get(this).markRated()
    }

    override fun onFormSubmitted(message: String?) {
        // Only non-null feedback text is logged.
        message?.let { FeedbackEvent().log(it) }
    }
}
