/*
 * Component factory for TranslatorImpl.Factory, the object that TranslatorProvider fetches from
 * MlKitContext and calls with TranslatorOptions to create each Translator. It gathers outputs of
 * the other factories in this package: the engine from TranslateFactoryRegistrar, the component
 * from TranslatorComponentRegistrar, statistics, storage, and the migrator that
 * TranslateInitRegistrar has already started. It also takes an ExecutorSelector and a
 * CloseGuard.Factory.
 */
package app.translate;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.CloseGuard;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.nl.translate.internal.TranslateEngine;
import com.google.mlkit.nl.translate.internal.TranslateLegacyModelMigrator;
import com.google.mlkit.nl.translate.internal.TranslateStatistics;
import com.google.mlkit.nl.translate.internal.TranslateStorage;
import com.google.mlkit.nl.translate.internal.TranslatorComponent;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

/**
 * Translator implementation registrar.
 */
public final class TranslatorImplRegistrar implements ComponentFactory<TranslatorImpl.Factory> {
    /**
     * Single shared factory instance. The private constructor keeps it the only one.
     */
    public static final TranslatorImplRegistrar INSTANCE = new TranslatorImplRegistrar();

    private TranslatorImplRegistrar() {
    }

    @Override
    public final TranslatorImpl.Factory create(ComponentContainer container) {
        // The TranslateEngine dependency comes through getProvider, while the other six come through get(). The
        // arguments must stay in the constructor's order.
        return new TranslatorImpl.Factory(container.getProvider(TranslateEngine.class), container.get(TranslatorComponent.class), container.get(TranslateStatistics.class), container.get(TranslateStorage.class), container.get(ExecutorSelector.class), container.get(TranslateLegacyModelMigrator.class), container.get(CloseGuard.Factory.class));
    }
}
