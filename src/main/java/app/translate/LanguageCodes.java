/*
 * Maps the code "he" to "iw" and returns every other code unchanged.
 */
package app.translate;

import com.google.common.collect.ImmutableMap;

/**
 * A class to normalize language codes.
 */
public abstract class LanguageCodes {
    private static final ImmutableMap<String, String> legacyCodes = ImmutableMap.of("iw", "he", "in", "id", "nb", "no");

    /**
     * The language must be non-null, since equals is called on it.
     */
    public static String toCanonicalLanguage(String language) {
        return language.equals("he") ? "iw" : language;
    }
}
