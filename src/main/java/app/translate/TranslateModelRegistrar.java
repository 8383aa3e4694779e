package app.translate;

import com.google.mlkit.nl.translate.internal.y_2;

/**
 * Translation model registrar.
 */
public final class TranslateModelRegistrar implements m8.h_2 {
    public static final TranslateModelRegistrar INSTANCE;

    private TranslateModelRegistrar() {
    }

    @Override
    public final Object a(m8.e_2 container) {
        // Has no dependencies. Each call returns a new y_2.
        return new y_2();
    }

    static {
        TranslateModelRegistrar instance = new TranslateModelRegistrar();
        INSTANCE = instance;
    }
}
