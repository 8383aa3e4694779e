/*
 * Component factory that produces a RemoteModelManager registration tying the TranslateRequestKey
 * model type to TranslateModelDownloader. Through it, remote-model requests for
 * TranslateRequestKey are handled by the downloader that ModelDownloaderRegistrar builds.
 */
package app.translate;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.internal.TranslateModelDownloader;

/**
 * Translation listener registrar.
 */
public final class TranslateListenerRegistrar implements ComponentFactory<RemoteModelManager.RemoteModelManagerRegistration> {
    /**
     * Single shared factory instance. The private constructor keeps it the only one.
     */
    public static final TranslateListenerRegistrar INSTANCE = new TranslateListenerRegistrar();

    private TranslateListenerRegistrar() {
    }

    @Override
    public final RemoteModelManager.RemoteModelManagerRegistration create(ComponentContainer container) {
        // Binds TranslateRequestKey to TranslateModelDownloader, which is fetched with getProvider
        // rather than get().
        return new RemoteModelManager.RemoteModelManagerRegistration(TranslateRequestKey.class, container.getProvider(TranslateModelDownloader.class));
    }
}
