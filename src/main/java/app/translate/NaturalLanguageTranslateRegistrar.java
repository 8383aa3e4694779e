/*
 * Gives the component container ten translate components, each keyed by the type its consumers
 * request and listing the types its factory needs. The container builds them in the order these
 * dependency lists require, not in list order. For example, TranslateEngine needs
 * TranslateManager, which needs TranslateStorage, which needs TranslateStatistics, so those are
 * made first. TranslateStatistics and TranslateModel need nothing. The last entry joins a set of
 * RemoteModelManagerRegistration rather than being a single binding, and other registrars may
 * contribute to the same set.
 */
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
import com.google.mlkit.nl.translate.internal.TranslateEngine;
import com.google.mlkit.nl.translate.internal.TranslateLegacyModelMigrator;
import com.google.mlkit.nl.translate.internal.TranslateManager;
import com.google.mlkit.nl.translate.internal.TranslateModel;
import com.google.mlkit.nl.translate.internal.TranslateModelDownloader;
import com.google.mlkit.nl.translate.internal.TranslateStatistics;
import com.google.mlkit.nl.translate.internal.TranslateStorage;
import com.google.mlkit.nl.translate.internal.TranslatorComponent;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import java.util.Arrays;
import java.util.List;

/**
 * Registers the translate components with the ML Kit container (named in the manifest's component
 * discovery meta-data). Each component is looked up by the type its consumers ask for, and names
 * what its factory takes from the container.
 */
public class NaturalLanguageTranslateRegistrar implements ComponentRegistrar {
    /**
     * The container calls this when the registrar is discovered. Each factory may read only the
     * dependencies declared on its own builder; the container refuses a lookup of any other type.
     */
    @Override
    public List<Component<?>> getComponents() {
        // Dependency.required hands the factory a built instance, so that type must be registered
        // somewhere or container startup fails. Dependency.requiredProvider hands over a Provider
        // instead, resolved only when its get is called. TranslatorImpl.Factory receives
        // TranslateEngine this way, and the registration entry receives TranslateModelDownloader.
        // A new component, or a new input to an existing factory, needs a matching add here.
        return Arrays.asList(
                Component.builder(TranslateStatistics.class).factory(TranslateStatsRegistrar.INSTANCE).build(),
                Component.builder(TranslateModel.class).factory(TranslateModelRegistrar.INSTANCE).build(),
                Component.builder(TranslateStorage.class)
                        .add(Dependency.required(Context.class))
                        .add(Dependency.required(TranslateStatistics.class))
                        .add(Dependency.required(ModelFileHelper.class))
                        .factory(TranslateStorageRegistrar.INSTANCE).build(),
                Component.builder(TranslateLegacyModelMigrator.class)
                        .add(Dependency.required(Context.class))
                        .add(Dependency.required(ModelFileHelper.class))
                        .factory(TranslateInitRegistrar.INSTANCE).build(),
                Component.builder(TranslatorComponent.class)
                        .add(Dependency.required(TranslateStorage.class))
                        .add(Dependency.required(ModelFileHelper.class))
                        .add(Dependency.required(TranslateStatistics.class))
                        .factory(TranslatorComponentRegistrar.INSTANCE).build(),
                Component.builder(TranslateManager.class)
                        .add(Dependency.required(MlKitContext.class))
                        .add(Dependency.required(Context.class))
                        .add(Dependency.required(TranslateStatistics.class))
                        .add(Dependency.required(TranslateStorage.class))
                        .add(Dependency.required(ModelFileHelper.class))
                        .add(Dependency.required(SharedPrefManager.class))
                        .factory(TranslateManagerRegistrar.INSTANCE).build(),
                Component.builder(TranslateEngine.class)
                        .add(Dependency.required(TranslateModel.class))
                        .add(Dependency.required(TranslateManager.class))
                        .factory(TranslateFactoryRegistrar.INSTANCE).build(),
                Component.builder(TranslatorImpl.Factory.class)
                        .add(Dependency.requiredProvider(TranslateEngine.class))
                        .add(Dependency.required(TranslatorComponent.class))
                        .add(Dependency.required(TranslateStatistics.class))
                        .add(Dependency.required(TranslateStorage.class))
                        .add(Dependency.required(ExecutorSelector.class))
                        .add(Dependency.required(TranslateLegacyModelMigrator.class))
                        .add(Dependency.required(CloseGuard.Factory.class))
                        .factory(TranslatorImplRegistrar.INSTANCE).build(),
                Component.builder(TranslateModelDownloader.class)
                        .add(Dependency.required(TranslateEngine.class))
                        .add(Dependency.required(TranslateLegacyModelMigrator.class))
                        .factory(ModelDownloaderRegistrar.INSTANCE).build(),
                Component.intoSetBuilder(RemoteModelManager.RemoteModelManagerRegistration.class)
                        .add(Dependency.requiredProvider(TranslateModelDownloader.class))
                        .factory(TranslateListenerRegistrar.INSTANCE).build());
    }
}
