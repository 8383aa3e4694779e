package app.translate;

/**
 * Translation listener registrar.
 */
public final class TranslateListenerRegistrar implements m8.h_2 {
    public static final TranslateListenerRegistrar INSTANCE;

    private TranslateListenerRegistrar() {
    }

    @Override
    public final Object a(m8.e_2 container) {
        // Binds TranslateRequestKey to pa.d_2, which is fetched with container.c rather than a().
        return new la.d_2.a_2(TranslateRequestKey.class, container.c(pa.d_2.class));
    }

    static {
        TranslateListenerRegistrar instance = new TranslateListenerRegistrar();
        INSTANCE = instance;
    }
}
