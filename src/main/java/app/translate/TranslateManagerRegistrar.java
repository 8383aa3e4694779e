/*
 * Component factory that assembles TranslateManager from six container dependencies. Two of them,
 * TranslateStatistics and TranslateStorage, are the types that TranslateStatsRegistrar and
 * TranslateStorageRegistrar produce, and the result is what TranslateFactoryRegistrar passes into
 * TranslateEngine.
 */
package app.translate;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;
import com.google.mlkit.nl.translate.internal.TranslateManager;
import com.google.mlkit.nl.translate.internal.TranslateStatistics;
import com.google.mlkit.nl.translate.internal.TranslateStorage;

/**
 * Translation manager registrar.
 */
public final class TranslateManagerRegistrar implements ComponentFactory<TranslateManager> {
    public static final TranslateManagerRegistrar INSTANCE = new TranslateManagerRegistrar();

    private TranslateManagerRegistrar() {
    }

    @Override
    public final TranslateManager create(ComponentContainer container) {
        // The arguments follow the constructor's order, and each of the six types must be
        // resolvable or get fails.
        return new TranslateManager(container.get(MlKitContext.class), container.get(Context.class), container.get(TranslateStatistics.class), container.get(TranslateStorage.class), container.get(ModelFileHelper.class), container.get(SharedPrefManager.class));
    }
}
