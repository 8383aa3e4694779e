/*
 * Lets the user pick source and target translation languages from two spinners and stores each
 * choice through LanguagePreferences. onCreate inflates the view binding, fills and wires the
 * spinners, then asks InterstitialAdManager to show an ad. Each spinner starts at the position of
 * the stored language, found by indexOfLanguage. Each selection writes the language at that
 * position back to the preferences and hides the soft keyboard. Pressing back closes the screen
 * with a custom exit animation.
 */
package com.dratara.maps.directions.translation.image

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import util.LanguagePreferences
import ads.InterstitialAdManager
import app.databinding.ActivityImageTranslationBinding
import gps.brasil.mapas.directions.online.R

class ImageTranslationActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any method reads it, so lateinit never fails here.
     */
    private lateinit var binding: ActivityImageTranslationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageTranslationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupSpinners()
        InterstitialAdManager.showInterstitialAd(this)
    }

    private fun setupSpinners() {
        val sourceAdapter = ArrayAdapter(
            this,
            R.layout.translate_spinner_item,
            resources.getStringArray(R.array.languages_list)
        )
        val targetAdapter = ArrayAdapter(
            this,
            R.layout.translate_spinner_item,
            resources.getStringArray(R.array.languages_list)
        )

        // Each spinner gets its own adapter over the same array. A spinner position indexes
        // LanguagePreferences.languages, so languages_list must list languages in the same
        // order.
        binding.sourceSpinner.adapter = sourceAdapter
        binding.targetSpinner.adapter = targetAdapter

        // Stored values are turned into spinner positions below, so the screen reopens on the last
        // choices.
        val sourceLanguage = LanguagePreferences.getSourceLanguage(this)
        val targetLanguage = LanguagePreferences.getTargetLanguage(this)

        binding.sourceSpinner.setSelection(indexOfLanguage(sourceLanguage))
        binding.targetSpinner.setSelection(indexOfLanguage(targetLanguage))

        binding.sourceSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val language = LanguagePreferences.languages[position]
                LanguagePreferences.setSourceLanguage(this@ImageTranslationActivity, language)
                // Hides any soft keyboard left open when the user switches to the spinner.
                hideKeyboard()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.targetSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val language = LanguagePreferences.languages[position]
                LanguagePreferences.setTargetLanguage(this@ImageTranslationActivity, language)
                hideKeyboard()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun hideKeyboard() {
        // Uses the content root's window token, and the let skips the call if that view is null.
        val view = findViewById<View>(android.R.id.content)
        view?.let {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * Linear search for the position of a stored language in LanguagePreferences.languages. If the
     * value is not in the list, the result is 0, so the spinner shows the first entry instead of
     * failing.
     */
    private fun indexOfLanguage(language: String): Int {
        for (i in LanguagePreferences.languages.indices) {
            if (language == LanguagePreferences.languages[i]) {
                return i
            }
        }
        return 0
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super, so this exit animation replaces the default transition for the
        // finishing activity.
        overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_right)
    }
}
