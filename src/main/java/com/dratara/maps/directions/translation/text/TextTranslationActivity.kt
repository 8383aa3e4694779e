/*
 * Lets the user pick a source and a target language from two spinners, starting from the stored
 * preferences and writing every new choice back through LanguagePrefs. onCreate inflates the view
 * binding, builds both spinners, then asks InterstitialAdManager to show an interstitial. A
 * spinner position indexes both the displayed string array and LanguagePrefs.languages, and
 * indexOfLanguage maps a stored code back to a position. Each selection also hides the soft
 * keyboard, and pressing back plays a slide-out-right exit animation.
 */
package com.dratara.maps.directions.translation.text

import ads.InterstitialAdManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ActivityTextTranslationBinding
import gps.brasil.mapas.directions.online.R
import util.LanguagePreferences as LanguagePrefs

class TextTranslationActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before setupLanguageSpinners runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityTextTranslationBinding

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so it replaces the transition of the finishing activity: this screen
        // slides out to the right while the one below stays still.
        overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTextTranslationBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setupLanguageSpinners()

        InterstitialAdManager.showInterstitialAd(this)
    }

    /**
     * Linear search for the code in LanguagePrefs.languages; a code in the third entry returns 2,
     * and a null or unknown code falls back to 0, selecting the first item.
     */
    private fun indexOfLanguage(code: String?): Int {
        for (i in 0 until LanguagePrefs.languages.size) {
            if (code == LanguagePrefs.languages[i]) return i
        }
        return 0
    }

    private fun setupLanguageSpinners() {
        binding.fromSpinner.adapter = ArrayAdapter(
            this, R.layout.translate_spinner_item,
            resources.getStringArray(R.array.languages_list)
        )

        binding.toSpinner.adapter = ArrayAdapter(
            this, R.layout.translate_spinner_item,
            resources.getStringArray(R.array.languages_list)
        )

        // Spinner positions index both R.array.languages_list and LanguagePrefs.languages, so the
        // two lists must keep the same order and length or the wrong language is shown and stored.
        binding.fromSpinner.setSelection(indexOfLanguage(LanguagePrefs.getSourceLanguage(this)))
        binding.toSpinner.setSelection(indexOfLanguage(LanguagePrefs.getTargetLanguage(this)))

        // Inside the object expressions below, `this` is the listener, so the activity is captured
        // here to pass to LanguagePrefs and hideKeyboardOf.
        val activity = this
        binding.fromSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                LanguagePrefs.setSourceLanguage(activity, LanguagePrefs.languages[position])
                hideKeyboardOf(activity)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.toSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                LanguagePrefs.setTargetLanguage(activity, LanguagePrefs.languages[position])
                hideKeyboardOf(activity)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun hideKeyboard() {
        val view = findViewById<View>(android.R.id.content)
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    companion object {
        private fun hideKeyboardOf(activity: TextTranslationActivity) {
            activity.hideKeyboard()
        }
    }
}
