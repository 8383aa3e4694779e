/*
 * Component factory that supplies the TranslateModel which TranslateFactoryRegistrar passes into
 * TranslateEngine.
 */
package app.translate;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.nl.translate.internal.TranslateModel;

/**
 * Translation model registrar.
 */
public final class TranslateModelRegistrar implements ComponentFactory<TranslateModel> {
    /**
     * Single shared factory instance. The private constructor keeps it the only one.
     */
    public static final TranslateModelRegistrar INSTANCE = new TranslateModelRegistrar();

    private TranslateModelRegistrar() {
    }

    @Override
    public final TranslateModel create(ComponentContainer container) {
        // Has no dependencies. Each call returns a new TranslateModel.
        return new TranslateModel();
    }
}
