/*
 * Supplies the TranslatorComponent that TranslatorImplRegistrar requests from the container when
 * it builds TranslatorImpl.Factory. The storage and statistics it receives are the types that
 * TranslateStorageRegistrar and TranslateStatsRegistrar produce.
 */
package app.translate;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;
import com.google.mlkit.nl.translate.internal.TranslateStatistics;
import com.google.mlkit.nl.translate.internal.TranslateStorage;
import com.google.mlkit.nl.translate.internal.TranslatorComponent;

/**
 * Translator component registrar.
 */
public final class TranslatorComponentRegistrar implements ComponentFactory<TranslatorComponent> {
    /**
     * Single shared factory instance. The private constructor keeps it the only one.
     */
    public static final TranslatorComponentRegistrar INSTANCE = new TranslatorComponentRegistrar();

    private TranslatorComponentRegistrar() {
    }

    @Override
    public final TranslatorComponent create(ComponentContainer container) {
        // Needs the TranslateStorage, ModelFileHelper and TranslateStatistics instances from the
        // container. Each must be available before this runs.
        return new TranslatorComponent(container.get(TranslateStorage.class), container.get(ModelFileHelper.class), container.get(TranslateStatistics.class));
    }
}
