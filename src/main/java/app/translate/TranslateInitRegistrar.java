/*
 * Component factory that builds a TranslateLegacyModelMigrator from the container's Context and
 * ModelFileHelper and starts it before handing it out.
 */
package app.translate;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;
import com.google.mlkit.nl.translate.internal.TranslateLegacyModelMigrator;

/**
 * Translation environment initializer registrar.
 */
public final class TranslateInitRegistrar implements ComponentFactory<TranslateLegacyModelMigrator> {
    /**
     * Single shared factory instance. The private constructor keeps it the only one.
     */
    public static final TranslateInitRegistrar INSTANCE = new TranslateInitRegistrar();

    private TranslateInitRegistrar() {
    }

    @Override
    public final TranslateLegacyModelMigrator create(ComponentContainer container) {
        // Both Context and ModelFileHelper must be resolvable in the container, or get fails
        // before the migrator exists.
        TranslateLegacyModelMigrator initializer = new TranslateLegacyModelMigrator(container.get(Context.class), container.get(ModelFileHelper.class));
        // start() is called once here, before any consumer receives the instance.
        initializer.start();
        return initializer;
    }
}
