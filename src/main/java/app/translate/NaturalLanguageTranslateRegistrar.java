package app.translate;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import java.util.Arrays;
import java.util.List;

/**
 * Registers the translate components with the ML Kit container (named in the manifest's component
 * discovery meta-data). Each component is looked up by the type its consumers ask for.
 */
public class NaturalLanguageTranslateRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Arrays.asList(
                Component.builder(com.google.mlkit.nl.translate.internal.s_2.class).factory(TranslateStatsRegistrar.INSTANCE).build(),
                Component.builder(com.google.mlkit.nl.translate.internal.y_2.class).factory(TranslateModelRegistrar.INSTANCE).build(),
                Component.builder(com.google.mlkit.nl.translate.internal.d_2.class).factory(TranslateStorageRegistrar.INSTANCE).build(),
                Component.builder(pa.m_2.class).factory(TranslateInitRegistrar.INSTANCE).build(),
                Component.builder(pa.i_2.class).factory(TranslatorComponentRegistrar.INSTANCE).build(),
                Component.builder(com.google.mlkit.nl.translate.internal.n_2.class).factory(TranslateManagerRegistrar.INSTANCE).build(),
                Component.builder(com.google.mlkit.nl.translate.internal.a_2.class).factory(TranslateFactoryRegistrar.INSTANCE).build(),
                Component.builder(TranslatorImpl.a_2.class).factory(TranslatorImplRegistrar.INSTANCE).build(),
                Component.builder(pa.d_2.class).factory(ModelDownloaderRegistrar.INSTANCE).build(),
                Component.builder(la.d_2.a_2.class).factory(TranslateListenerRegistrar.INSTANCE).build());
    }
}
