package util

import android.content.Context

/**
 * The translation language pair (translation language codes), English to Spanish until the user
 * picks others.
 */
object LanguagePreferences {
    private const val PREFS_NAME = "language_prefs"
    private const val KEY_SOURCE = "source_language"
    private const val KEY_TARGET = "target_language"

    /** Codes in the order of R.array.languages_list. */
    val languages: List<String>
        get() = listOf("en", "es", "fr", "de", "it", "pt")

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getSourceLanguage(context: Context): String = prefs(context).getString(KEY_SOURCE, "en")!!

    fun getTargetLanguage(context: Context): String = prefs(context).getString(KEY_TARGET, "es")!!

    fun setSourceLanguage(context: Context, code: String) = prefs(context).edit().putString(KEY_SOURCE, code).apply()

    fun setTargetLanguage(context: Context, code: String) = prefs(context).edit().putString(KEY_TARGET, code).apply()

    /** Locale code for speaking the translated text. */
    fun getLocaleCode(context: Context): String = getTargetLanguage(context)

    /** Locale code for recognizing speech in the source language. */
    fun getLocaleLanguage(context: Context): String = getSourceLanguage(context)
}
