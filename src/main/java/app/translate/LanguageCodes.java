package app.translate;

import g6.ah;

/**
 * A class to normalize language codes.
 */
public abstract class LanguageCodes {
    private static final ah legacyCodes = ah.e("iw", "he", "in", "id", "nb", "no");

    public static String toCanonicalLanguage(String language) {
        // Only "he" is rewritten, to "iw". A null argument throws.
        return language.equals("he") ? "iw" : language;
    }
}
