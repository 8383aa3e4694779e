package app.translate;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.nl.translate.internal.y_2;

/**
 * Translation factory registrar.
 */
public final class TranslateFactoryRegistrar implements ComponentFactory<com.google.mlkit.nl.translate.internal.a_2> {
    public static final TranslateFactoryRegistrar INSTANCE = new TranslateFactoryRegistrar();

    private TranslateFactoryRegistrar() {
    }

    @Override
    public final com.google.mlkit.nl.translate.internal.a_2 create(ComponentContainer container) {
        // Builds the internal a_2 type that ModelDownloaderRegistrar and TranslatorImplRegistrar
        // look up, from y_2 and n_2.
        return new com.google.mlkit.nl.translate.internal.a_2(container.get(y_2.class), container.get(com.google.mlkit.nl.translate.internal.n_2.class));
    }
}
