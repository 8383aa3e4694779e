package app.translate;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.nl.translate.internal.TranslateEngine;
import com.google.mlkit.nl.translate.internal.TranslateManager;
import com.google.mlkit.nl.translate.internal.TranslateModel;

/**
 * Translation factory registrar.
 */
public final class TranslateFactoryRegistrar implements ComponentFactory<TranslateEngine> {
    public static final TranslateFactoryRegistrar INSTANCE = new TranslateFactoryRegistrar();

    private TranslateFactoryRegistrar() {
    }

    @Override
    public final TranslateEngine create(ComponentContainer container) {
        // Builds the internal TranslateEngine type that ModelDownloaderRegistrar and
        // TranslatorImplRegistrar look up, from TranslateModel and TranslateManager.
        return new TranslateEngine(container.get(TranslateModel.class), container.get(TranslateManager.class));
    }
}
