package app.translate;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.nl.translate.internal.TranslateStatistics;

/**
 * Translation statistics registrar.
 */
public final class TranslateStatsRegistrar implements ComponentFactory<TranslateStatistics> {
    public static final TranslateStatsRegistrar INSTANCE = new TranslateStatsRegistrar();

    private TranslateStatsRegistrar() {
    }

    @Override
    public final TranslateStatistics create(ComponentContainer container) {
        // Takes nothing from the container. Each call creates a new TranslateStatistics.
        return new TranslateStatistics();
    }
}
