package app.translate;

import com.google.mlkit.nl.translate.internal.y_2;

/**
 * Translation factory registrar.
 */
public final class TranslateFactoryRegistrar implements m8.h_2 {
    public static final TranslateFactoryRegistrar INSTANCE;

    private TranslateFactoryRegistrar() {
    }

    @Override
    public final Object a(m8.e_2 container) {
        // Builds the internal a_2 type that ModelDownloaderRegistrar and TranslatorImplRegistrar
        // look up, from y_2 and n_2.
        return new com.google.mlkit.nl.translate.internal.a_2((y_2) container.a(y_2.class), (com.google.mlkit.nl.translate.internal.n_2) container.a(com.google.mlkit.nl.translate.internal.n_2.class));
    }

    static {
        TranslateFactoryRegistrar instance = new TranslateFactoryRegistrar();
        INSTANCE = instance;
    }
}
