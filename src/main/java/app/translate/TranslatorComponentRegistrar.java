package app.translate;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

/**
 * Translator component registrar.
 */
public final class TranslatorComponentRegistrar implements ComponentFactory<pa.i_2> {
    public static final TranslatorComponentRegistrar INSTANCE = new TranslatorComponentRegistrar();

    private TranslatorComponentRegistrar() {
    }

    @Override
    public final pa.i_2 create(ComponentContainer container) {
        // Needs the d_2, ModelFileHelper and s_2 instances from the container. Each must be available
        // before this runs.
        return new pa.i_2(container.get(com.google.mlkit.nl.translate.internal.d_2.class), container.get(ModelFileHelper.class), container.get(com.google.mlkit.nl.translate.internal.s_2.class));
    }
}
