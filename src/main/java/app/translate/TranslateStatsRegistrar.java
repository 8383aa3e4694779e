package app.translate;

/**
 * Translation statistics registrar.
 */
public final class TranslateStatsRegistrar implements m8.h_2 {
    public static final TranslateStatsRegistrar INSTANCE;

    private TranslateStatsRegistrar() {
    }

    @Override
    public final Object a(m8.e_2 container) {
        // Takes nothing from the container. Each call creates a new s_2.
        return new com.google.mlkit.nl.translate.internal.s_2();
    }

    static {
        TranslateStatsRegistrar instance = new TranslateStatsRegistrar();
        INSTANCE = instance;
    }
}
