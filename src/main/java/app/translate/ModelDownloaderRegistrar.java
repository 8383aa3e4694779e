package app.translate;

/**
 * Translations model downloader registrar.
 */
public final class ModelDownloaderRegistrar implements m8.h_2 {
    public static final ModelDownloaderRegistrar INSTANCE;
    private ModelDownloaderRegistrar() { }

    /**
     * Builds a pa.d_2 from the a_2 and pa.m_2 instances the container supplies, so both must be
     * available there.
     */
    @Override
    public final Object a(m8.e_2 container) {
        return new pa.d_2((com.google.mlkit.nl.translate.internal.a_2) container.a(com.google.mlkit.nl.translate.internal.a_2.class), (pa.m_2) container.a(pa.m_2.class));
    }

    static {
        ModelDownloaderRegistrar instance = new ModelDownloaderRegistrar();
        INSTANCE = instance;
    }
}
