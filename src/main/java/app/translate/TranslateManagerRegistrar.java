package app.translate;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

/**
 * Translation manager registrar.
 */
public final class TranslateManagerRegistrar implements ComponentFactory<com.google.mlkit.nl.translate.internal.n_2> {
    public static final TranslateManagerRegistrar INSTANCE = new TranslateManagerRegistrar();

    private TranslateManagerRegistrar() {
    }

    @Override
    public final com.google.mlkit.nl.translate.internal.n_2 create(ComponentContainer container) {
        // Pulls six dependencies from the container in constructor order. All of them must be
        // available before this runs.
        return new com.google.mlkit.nl.translate.internal.n_2(container.get(MlKitContext.class), container.get(Context.class), container.get(com.google.mlkit.nl.translate.internal.s_2.class), container.get(com.google.mlkit.nl.translate.internal.d_2.class), container.get(ModelFileHelper.class), container.get(SharedPrefManager.class));
    }
}
