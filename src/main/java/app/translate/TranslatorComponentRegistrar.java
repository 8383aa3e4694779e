package app.translate;

/**
 * Translator component registrar.
 */
public final class TranslatorComponentRegistrar implements m8.h_2 {
    public static final TranslatorComponentRegistrar INSTANCE;

    private TranslatorComponentRegistrar() {
    }

    @Override
    public final Object a(m8.e_2 container) {
        // Needs the d_2, na.c_2 and s_2 instances from the container. Each must be available
        // before this runs.
        return new pa.i_2((com.google.mlkit.nl.translate.internal.d_2) container.a(com.google.mlkit.nl.translate.internal.d_2.class), (na.c_2) container.a(na.c_2.class), (com.google.mlkit.nl.translate.internal.s_2) container.a(com.google.mlkit.nl.translate.internal.s_2.class));
    }

    static {
        TranslatorComponentRegistrar instance = new TranslatorComponentRegistrar();
        INSTANCE = instance;
    }
}
