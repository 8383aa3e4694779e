/*
 * Saves each translation to the translation database on a background coroutine, storing readable
 * language names and a formatted timestamp. saveTranslation returns at once, and the insert runs
 * later on the IO dispatcher with nothing waiting for it.
 */
package com.dratara.maps.directions.translation.db

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * SimpleDateFormat is not thread-safe, so every use locks on this shared instance.
 */
private val dateFormat = SimpleDateFormat("MMM dd, hh:mm aaa", Locale.ENGLISH)

private fun languageName(code: String): String {
    return Locale(code).run {
        // With an English default locale, "de" gives "German - Deutsch", while "en" gives just
        // "English" because both names match.
        if (displayName == this.getDisplayLanguage(this))
            displayName
        else
            displayName + " - " + getDisplayLanguage(this)
    }
}

/**
 * Callable as TranslationHistory.saveTranslation from Java and Kotlin.
 */
object TranslationHistory {
@JvmStatic
fun saveTranslation(context: Context, fromLang: String, toLang: String
                    , text: String, translatedText: String
) {
    // GlobalScope ties the insert to no lifecycle, so it keeps running after the caller is gone.
    GlobalScope.launch(Dispatchers.IO) {
        val timestamp = synchronized(dateFormat) { dateFormat.format(Calendar.getInstance().time) }
        TranslationDB.getInstance(context).translationDao().insert(
            Translation(
                languageName(fromLang),
                languageName(toLang),
                text,
                translatedText,
                timestamp
            )
        )
    }
}
}
