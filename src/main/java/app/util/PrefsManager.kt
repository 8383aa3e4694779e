package app.util

import android.content.Context
import ads.ConsentManager

/**
 * The app's stored flags: rating prompt shown, privacy policy accepted and metric units; the ad
 * consent questions go to ConsentManager.
 */
class PrefsManager private constructor(private val context: Context) {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun isRated(): Boolean = prefs.getBoolean(KEY_RATED, false)

    fun markRated() = prefs.edit().putBoolean(KEY_RATED, true).apply()

    fun isAccepted(): Boolean = prefs.getBoolean(KEY_ACCEPTED, false)

    fun markAccepted() = prefs.edit().putBoolean(KEY_ACCEPTED, true).apply()

    /** Metric units (°C) unless the user switched to imperial. */
    fun isMetric(): Boolean = prefs.getBoolean(KEY_METRIC, true)

    fun setMetric(metric: Boolean) = prefs.edit().putBoolean(KEY_METRIC, metric).apply()

    fun needsConsent(): Boolean = ConsentManager(context).needsConsent()

    /** Needs an Activity context, as the consent form is shown over it. */
    fun showConsentForm() = ConsentManager(context).gatherConsent()

    companion object {
        private const val PREFS_NAME = "app_prefs"
        private const val KEY_RATED = "rated"
        private const val KEY_ACCEPTED = "privacy_accepted"
        private const val KEY_METRIC = "metric"

        fun get(context: Context): PrefsManager = PrefsManager(context)
    }
}
