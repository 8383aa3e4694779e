package app.translate;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.nl.translate.internal.y_2;

/**
 * Translation model registrar.
 */
public final class TranslateModelRegistrar implements ComponentFactory<y_2> {
    public static final TranslateModelRegistrar INSTANCE = new TranslateModelRegistrar();

    private TranslateModelRegistrar() {
    }

    @Override
    public final y_2 create(ComponentContainer container) {
        // Has no dependencies. Each call returns a new y_2.
        return new y_2();
    }
}
