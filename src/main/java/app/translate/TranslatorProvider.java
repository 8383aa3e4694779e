package app.translate;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

/**
 * Translator loader.
 */
public abstract class TranslatorProvider {
    public static Translator getTranslator(final TranslatorOptions options) {
        // Looks up the TranslatorImpl.Factory component and has it create a translator for these
        // options.
        return MlKitContext.getInstance().get(TranslatorImpl.Factory.class).create(options);
    }
}
