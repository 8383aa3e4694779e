/*
 * Inflates the screen through view binding, fills two spinners with the names from
 * R.array.languages_list, preselects them from the saved language pair, and stores each new pick
 * through LanguagePreferences as the code at the same position in LanguagePreferences.languages.
 * The spinner order and the code list must therefore line up one to one. The interstitial is
 * requested only after the spinners are set up, and back slides the screen out to the right.
 */
package com.dratara.maps.directions.translation.voice

import ads.InterstitialAdManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ActivityVoiceTranslationBinding
import gps.brasil.mapas.directions.online.R
import util.LanguagePreferences

/**
 * Lets the user pick the language pair that VoiceTranslationFragment, hosted in the layout, listens
 * and translates with.
 */
class VoiceTranslationActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var binding: ActivityVoiceTranslationBinding

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoiceTranslationBinding.inflate(layoutInflater)

        // The root of this binding must be the content view, so that the spinners wired below are
        // the ones on screen.
        setContentView(binding.root)

        setupLanguageSpinners()

        InterstitialAdManager.showInterstitialAd(this)
    }

    /** Position of code in LanguagePreferences.languages (the order of R.array.languages_list), else 0. */
    private fun indexOfLanguage(code: String?): Int {
        // Linear search: "en" gives 0, "pt" gives 5, and a null or unlisted code such as "ja"
        // falls through to 0.
        for (i in 0 until LanguagePreferences.languages.size) {
            if (code == LanguagePreferences.languages[i]) return i
        }
        return 0
    }

    private fun setupLanguageSpinners() {
        // Both spinners share the same array and item layout, so a given position means the same
        // language in each.
        binding.fromSpinner.adapter = ArrayAdapter(
            this, R.layout.translate_spinner_item,
            resources.getStringArray(R.array.languages_list)
        )

        binding.toSpinner.adapter = ArrayAdapter(
            this, R.layout.translate_spinner_item,
            resources.getStringArray(R.array.languages_list)
        )

        // With nothing stored, the defaults "en" and "es" select positions 0 and 1.
        binding.fromSpinner.setSelection(indexOfLanguage(LanguagePreferences.getSourceLanguage(this)))
        binding.toSpinner.setSelection(indexOfLanguage(LanguagePreferences.getTargetLanguage(this)))

        binding.fromSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Stores the code at the chosen position, not the shown name; because the position
                // indexes LanguagePreferences.languages, the resource array must not have more
                // entries than that list.
                LanguagePreferences.setSourceLanguage(this@VoiceTranslationActivity, LanguagePreferences.languages[position])
                hideKeyboard()
            }

            // When the selection clears, nothing is written and the previously stored code stays.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.toSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Same as the source spinner, but writes the target key, which getLocaleCode also
                // reads for speaking the translation.
                LanguagePreferences.setTargetLanguage(this@VoiceTranslationActivity, LanguagePreferences.languages[position])
                hideKeyboard()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun hideKeyboard() {
        // The content root is used only for its window token, which is all hideSoftInputFromWindow
        // needs to close this window's keyboard.
        val view = findViewById<View>(android.R.id.content)
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
