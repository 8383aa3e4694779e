package app.translate;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.common.sdkinternal.CloseGuard;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import java.util.Arrays;
import java.util.List;

/**
 * Registers the translate components with the ML Kit container (named in the manifest's component
 * discovery meta-data). Each component is looked up by the type its consumers ask for, and names
 * what its factory takes from the container.
 */
public class NaturalLanguageTranslateRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Arrays.asList(
                Component.builder(com.google.mlkit.nl.translate.internal.s_2.class).factory(TranslateStatsRegistrar.INSTANCE).build(),
                Component.builder(com.google.mlkit.nl.translate.internal.y_2.class).factory(TranslateModelRegistrar.INSTANCE).build(),
                Component.builder(com.google.mlkit.nl.translate.internal.d_2.class)
                        .add(Dependency.required(Context.class))
                        .add(Dependency.required(com.google.mlkit.nl.translate.internal.s_2.class))
                        .add(Dependency.required(ModelFileHelper.class))
                        .factory(TranslateStorageRegistrar.INSTANCE).build(),
                Component.builder(pa.m_2.class)
                        .add(Dependency.required(Context.class))
                        .add(Dependency.required(ModelFileHelper.class))
                        .factory(TranslateInitRegistrar.INSTANCE).build(),
                Component.builder(pa.i_2.class)
                        .add(Dependency.required(com.google.mlkit.nl.translate.internal.d_2.class))
                        .add(Dependency.required(ModelFileHelper.class))
                        .add(Dependency.required(com.google.mlkit.nl.translate.internal.s_2.class))
                        .factory(TranslatorComponentRegistrar.INSTANCE).build(),
                Component.builder(com.google.mlkit.nl.translate.internal.n_2.class)
                        .add(Dependency.required(MlKitContext.class))
                        .add(Dependency.required(Context.class))
                        .add(Dependency.required(com.google.mlkit.nl.translate.internal.s_2.class))
                        .add(Dependency.required(com.google.mlkit.nl.translate.internal.d_2.class))
                        .add(Dependency.required(ModelFileHelper.class))
                        .add(Dependency.required(SharedPrefManager.class))
                        .factory(TranslateManagerRegistrar.INSTANCE).build(),
                Component.builder(com.google.mlkit.nl.translate.internal.a_2.class)
                        .add(Dependency.required(com.google.mlkit.nl.translate.internal.y_2.class))
                        .add(Dependency.required(com.google.mlkit.nl.translate.internal.n_2.class))
                        .factory(TranslateFactoryRegistrar.INSTANCE).build(),
                Component.builder(TranslatorImpl.a_2.class)
                        .add(Dependency.requiredProvider(com.google.mlkit.nl.translate.internal.a_2.class))
                        .add(Dependency.required(pa.i_2.class))
                        .add(Dependency.required(com.google.mlkit.nl.translate.internal.s_2.class))
                        .add(Dependency.required(com.google.mlkit.nl.translate.internal.d_2.class))
                        .add(Dependency.required(ExecutorSelector.class))
                        .add(Dependency.required(pa.m_2.class))
                        .add(Dependency.required(CloseGuard.Factory.class))
                        .factory(TranslatorImplRegistrar.INSTANCE).build(),
                Component.builder(pa.d_2.class)
                        .add(Dependency.required(com.google.mlkit.nl.translate.internal.a_2.class))
                        .add(Dependency.required(pa.m_2.class))
                        .factory(ModelDownloaderRegistrar.INSTANCE).build(),
                Component.intoSetBuilder(RemoteModelManager.RemoteModelManagerRegistration.class)
                        .add(Dependency.requiredProvider(pa.d_2.class))
                        .factory(TranslateListenerRegistrar.INSTANCE).build());
    }
}
