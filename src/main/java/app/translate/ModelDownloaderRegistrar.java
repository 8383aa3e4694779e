package app.translate;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Translations model downloader registrar.
 */
public final class ModelDownloaderRegistrar implements ComponentFactory<pa.d_2> {
    public static final ModelDownloaderRegistrar INSTANCE = new ModelDownloaderRegistrar();
    private ModelDownloaderRegistrar() { }

    /**
     * Builds a pa.d_2 from the a_2 and pa.m_2 instances the container supplies, so both must be
     * available there.
     */
    @Override
    public final pa.d_2 create(ComponentContainer container) {
        return new pa.d_2(container.get(com.google.mlkit.nl.translate.internal.a_2.class), container.get(pa.m_2.class));
    }
}
