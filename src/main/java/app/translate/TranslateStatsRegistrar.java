package app.translate;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Translation statistics registrar.
 */
public final class TranslateStatsRegistrar implements ComponentFactory<com.google.mlkit.nl.translate.internal.s_2> {
    public static final TranslateStatsRegistrar INSTANCE = new TranslateStatsRegistrar();

    private TranslateStatsRegistrar() {
    }

    @Override
    public final com.google.mlkit.nl.translate.internal.s_2 create(ComponentContainer container) {
        // Takes nothing from the container. Each call creates a new s_2.
        return new com.google.mlkit.nl.translate.internal.s_2();
    }
}
