// Stand-in for ML Kit translate's language-code to model-name mapping (not served): the ISO-639-3 code,
// which names the language in apertium's modes (en -> eng).
package com.google.mlkit.nl.translate.internal;

import java.util.Locale;

public class TranslateModelNames {
    public static String forLanguage(String languageCode) {
        return new Locale(languageCode).getISO3Language();
    }
}
