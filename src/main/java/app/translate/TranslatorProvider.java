package app.translate;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

/**
 * Translator loader.
 */
public abstract class TranslatorProvider {
    public static Translator getTranslator(final TranslatorOptions options) {
        // Looks up the TranslatorImpl.a_2 component and has it create a translator for these
        // options.
        return ((TranslatorImpl.a_2) ma.i_2.c().a(TranslatorImpl.a_2.class)).a(options);
    }
}
