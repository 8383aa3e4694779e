package app.translate;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.model.RemoteModelManager;

/**
 * Translation listener registrar.
 */
public final class TranslateListenerRegistrar implements ComponentFactory<RemoteModelManager.RemoteModelManagerRegistration> {
    public static final TranslateListenerRegistrar INSTANCE = new TranslateListenerRegistrar();

    private TranslateListenerRegistrar() {
    }

    @Override
    public final RemoteModelManager.RemoteModelManagerRegistration create(ComponentContainer container) {
        // Binds TranslateRequestKey to pa.d_2, which is fetched with getProvider rather than get().
        return new RemoteModelManager.RemoteModelManagerRegistration(TranslateRequestKey.class, container.getProvider(pa.d_2.class));
    }
}
