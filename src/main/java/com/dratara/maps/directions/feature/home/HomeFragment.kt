/*
 * Builds the home screen: feature tiles and a navigation drawer that each open a feature activity
 * with a slide-in transition, one native ad loaded into the layout, and a rating dialog whose
 * results are logged as events. onCreateView inflates the binding; onViewCreated then starts the
 * ad request, installs the toolbar as the action bar with a menu icon, and wires the listeners.
 * The binding is the shared state and is non-null only between onCreateView and onDestroyView.
 * Because the ad arrives asynchronously, its callback checks whether the view still exists, and
 * either keeps the ad for later cleanup or destroys it at once.
 */
package com.dratara.maps.directions.feature.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.dratara.maps.directions.about.AboutActivity
import com.dratara.maps.directions.feature.MapsHomeActivity
import com.dratara.maps.directions.feature.ToolsHomeActivity
import com.dratara.maps.directions.feature.compass.CompassActivity
import com.dratara.maps.directions.feature.directions.DirectionsActivity
import com.dratara.maps.directions.feature.moreApps.MoreAppsActivity
import com.dratara.maps.directions.feature.nearme.NearmeActivity
import com.dratara.maps.directions.feature.optimizer.OptimizerActivity
import com.dratara.maps.directions.feature.speed.SpeedActivity
import com.dratara.maps.directions.feature.weather.WeatherActivity
import com.dratara.maps.directions.tips.view.TipCalculatorActivity
import com.dratara.maps.directions.translation.TranslationDashActivity
import gps.brasil.mapas.directions.online.R
import ads.AdBinder
import app.databinding.HomeFragmentBinding
import dialog.PrivacyDialog
import com.codemybrainsout.ratingdialog.RatingDialog
import events.FeedbackEvent
import events.PositiveRatingEvent
import events.NegativeRatingEvent

/**
 * Implements both rating dialog listener interfaces so the dialog built in showRatingDialog
 * reports star ratings and typed feedback back to this fragment.
 */
class HomeFragment : Fragment(), RatingDialog.Builder.RatingDialogListener,
    RatingDialog.Builder.RatingDialogFormListener {

    /**
     * Holds the inflated layout only while the view exists; it is set in onCreateView and cleared
     * in onDestroyView.
     */
    private var binding: HomeFragmentBinding? = null
    /**
     * Non-null accessor that throws NullPointerException if read while binding is null, so it may
     * only be used during the view's lifetime.
     */
    private val getBinding: HomeFragmentBinding get() = binding!!
    /**
     * The native ad bound into the view, destroyed in onDestroyView.
     */
    private var nativeAd: NativeAd? = null


    /**
     * Requests one native ad for the unit id held in string resources; the result is delivered
     * later to populateNativeAd.
     */
    private fun loadNativeAd() {
        // May be null if the layout has no view with this id; that null is carried into the
        // callback and leads to the ad being destroyed.
        val adLayout: NativeAdView? = getBinding.root.findViewById(R.id.nativeAdView)
        val adUnitId = getString(R.string.native_ads_home)
        // The callback captures the ad view found at request time, not whatever view exists when
        // the ad arrives.
        val adLoader = AdLoader.Builder(requireContext(), adUnitId)
            .forNativeAd { nativeAd ->
                populateNativeAd(adLayout, this@HomeFragment, nativeAd)
            }
            .build()
        // Only success is handled; a failed load leaves the ad view as it was.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * In every shown call, fragment is this same instance; it is read for its binding and to store
     * the ad.
     */
    private fun populateNativeAd(
        adLayout: NativeAdView?,
        fragment: HomeFragment,
        unifiedNativeAd: NativeAd
    ) {

        // The ad view is made visible and its assets are bound before the check below, even if the
        // ad is then destroyed.
        adLayout?.apply {
            visibility = View.VISIBLE
            AdBinder.bindNativeAd(unifiedNativeAd, adLayout)
        }

        // Release the ad when there is no view to show it in or the fragment's view is gone
        if ((adLayout == null) || fragment.binding == null) {
            unifiedNativeAd.destroy()
        } else {
            // Stored so that onDestroyView can destroy the ad together with the view.
            fragment.nativeAd = unifiedNativeAd
        }
    }

    /**
     * Shown only from onRatingSelected, after a rating that passes the threshold.
     */
    private fun showPrivacyDialog() {
        val privacyDialog = PrivacyDialog(requireContext())
        privacyDialog.show()
    }

    /**
     * A rating of 4 stars or more passes the threshold, which decides the isAboveThreshold flag in
     * onRatingSelected. Session 1 shows the dialog on every request.
     */
    private fun showRatingDialog() {
        // The fragment is registered for both the rating callback and the feedback form callback.
        val ratingDialog = RatingDialog.Builder(requireContext()).apply {
            threshold(4f)
            session(1)
            onRatingChanged(this@HomeFragment)
            onRatingBarFormSumbit(this@HomeFragment)
        }.build()
        ratingDialog.show()
    }

    /**
     * Must run after inflation because every listener is attached through getBinding.
     */
    private fun setupClickListeners() {
        getBinding.homeMapsHome.setOnClickListener { openMapsScreen(this@HomeFragment, it) }
        getBinding.homeWeather.setOnClickListener { openWeatherScreen(this@HomeFragment, it) }
        getBinding.homeToolsHome.setOnClickListener { openToolsScreen(this@HomeFragment, it) }
        getBinding.homeRateus.setOnClickListener { onRateClicked(this@HomeFragment, it) }
        getBinding.homeMoreApps.setOnClickListener { openMoreAppsScreen(this@HomeFragment, it) }
        getBinding.homeNavigationView.setNavigationItemSelectedListener { onDrawerItemSelected(this@HomeFragment, it) }
    }

    /**
     * Each open and navigate helper starts its activity, then overrides the pending transition so
     * the new screen slides in from the right while the current one stays still.
     */
    private fun openMapsScreen(fragment: HomeFragment, it: View) {
        val intent = Intent(fragment.context, MapsHomeActivity::class.java)
        fragment.startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing)
    }

    private fun openWeatherScreen(fragment: HomeFragment, it: View) {
        val intent = Intent(fragment.context, WeatherActivity::class.java)
        fragment.startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing)
    }

    private fun openToolsScreen(fragment: HomeFragment, it: View) {
        val intent = Intent(fragment.context, ToolsHomeActivity::class.java)
        fragment.startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing)
    }

    /**
     * The dialog's outcome comes back through onRatingSelected and onFormSubmitted.
     */
    private fun onRateClicked(fragment: HomeFragment, it: View) {
        fragment.showRatingDialog()
    }

    private fun openMoreAppsScreen(fragment: HomeFragment, it: View) {
        val intent = Intent(fragment.context, MoreAppsActivity::class.java)
        fragment.startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing)
    }

    /**
     * Returns true for the nine handled ids so the navigation view treats the selection as
     * consumed; any other id returns false and nothing opens.
     */
    private fun onDrawerItemSelected(fragment: HomeFragment, it: MenuItem): Boolean {
        when (it.itemId) {
            R.id.menu_about -> navigateToAboutActivity(fragment)
            R.id.menu_compass -> navigateToCompass(fragment)
            R.id.menu_directions -> navigateToDirectionsActivity(fragment)
            R.id.menu_near_me -> navigateToNearmeActivity(fragment)
            R.id.menu_weather -> navigateToWeatherActivity(fragment)
            // The route planner entry opens OptimizerActivity.
            R.id.menu_route_planner -> navigateToRoutePlanner(fragment)
            R.id.menu_speed -> navigateToSpeedActivity(fragment)
            R.id.menu_translate -> navigateToTranslationActivity(fragment)
            R.id.menu_tip_calc -> navigateToTipCalculatorActivity(fragment)
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Opens the same screen as the weather tile, but from the drawer.
     */
    private fun navigateToWeatherActivity(fragment: HomeFragment) {
        val intent = Intent(fragment.context, WeatherActivity::class.java)
        fragment.startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing)
    }


    private fun navigateToTipCalculatorActivity(fragment: HomeFragment) {
        val intent = Intent(fragment.context, TipCalculatorActivity::class.java)
        fragment.startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing)
    }

    private fun navigateToTranslationActivity(fragment: HomeFragment) {
        val intent = Intent(fragment.context, TranslationDashActivity::class.java)
        fragment.startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing)
    }

    private fun navigateToSpeedActivity(fragment: HomeFragment) {
        val intent = Intent(fragment.context, SpeedActivity::class.java)
        fragment.startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing)
    }

    private fun navigateToRoutePlanner(fragment: HomeFragment) {
        val intent = Intent(fragment.context, OptimizerActivity::class.java)
        fragment.startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing)
    }

    private fun navigateToNearmeActivity(fragment: HomeFragment) {
        val intent = Intent(fragment.context, NearmeActivity::class.java)
        fragment.startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing)
    }

    private fun navigateToDirectionsActivity(fragment: HomeFragment) {
        val intent = Intent(fragment.context, DirectionsActivity::class.java)
        fragment.startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing)
    }

    private fun navigateToCompass(fragment: HomeFragment) {
        val intent = Intent(fragment.context, CompassActivity::class.java)
        fragment.startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing)
    }

    private fun navigateToAboutActivity(fragment: HomeFragment) {
        val intent = Intent(fragment.context, AboutActivity::class.java)
        fragment.startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing)
    }

    /**
     * For example, a rating of 4.0 logs a positive event and shows the privacy dialog, while 3.5
     * logs only a negative event.
     */
    override fun onRatingSelected(rating: Float, isAboveThreshold: Boolean) {
        if (isAboveThreshold) {
            PositiveRatingEvent().log()
            showPrivacyDialog()
        } else {
            NegativeRatingEvent().log()
        }
    }

    /**
     * A null review logs nothing; an empty string is still logged.
     */
    override fun onFormSubmitted(review: String?) {
        review?.let { FeedbackEvent().log(it) }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Lets this fragment receive toolbar clicks, including the home icon, in
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    /**
     * An ad that arrives after this point finds binding null and is destroyed in populateNativeAd
     * instead of being stored.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the fragment does not hold the destroyed view, and the ad
        // bound into it.
        binding = null
        // Runs after binding is cleared, so no ad outlives the view it was bound into.
        nativeAd?.destroy()
        nativeAd = null
    }

    /**
     * Opens the start drawer only when the fragment's root view is a DrawerLayout; otherwise the
     * click does nothing here, and the result always comes from super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            (view as? DrawerLayout)?.openDrawer(GravityCompat.START)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Requires the host activity to be an AppCompatActivity; the casts below throw
     * ClassCastException otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started first so the network request runs while the toolbar and listeners are being set
        // up.
        loadNativeAd()
        (requireActivity() as AppCompatActivity).setSupportActionBar(getBinding.toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_menu_24)
        // Wired last, after the toolbar is installed as the action bar.
        setupClickListeners()
    }
}
