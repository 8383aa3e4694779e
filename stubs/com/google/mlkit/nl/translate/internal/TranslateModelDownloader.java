// Stand-in for ML Kit translate's model manager (not served): a language's model counts as downloaded
// when an installed apertium pair translates from or to it. The pairs come from Debian's packages, so a
// download fails for a language no pair has, and no model can be deleted from here.
package com.google.mlkit.nl.translate.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.common.sdkinternal.model.RemoteModelManagerInterface;

import java.io.IOException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.translate.TranslateRequestKey;

public class TranslateModelDownloader implements RemoteModelManagerInterface<TranslateRequestKey> {
    private final TranslateEngine engine;
    private final TranslateLegacyModelMigrator initializer;

    public TranslateModelDownloader(TranslateEngine engine, TranslateLegacyModelMigrator initializer) {
        this.engine = engine;
        this.initializer = initializer;
    }

    @Override
    public Task<Boolean> isModelDownloaded(TranslateRequestKey model) {
        return Tasks.call(MLTaskExecutor.workerThreadExecutor(), () -> isInstalled(model));
    }

    @Override
    public Task<Set<TranslateRequestKey>> getDownloadedModels() {
        return Tasks.call(MLTaskExecutor.workerThreadExecutor(), () -> {
            Set<String> installed = engine.installedLanguages();
            Set<TranslateRequestKey> models = new HashSet<>();
            for (String language : Locale.getISOLanguages()) {
                if (installed.contains(TranslateModelNames.forLanguage(language))) {
                    models.add(new TranslateRequestKey.TranslateRequestKeyBuilder(language).build());
                }
            }
            return models;
        });
    }

    @Override
    public Task<Void> download(TranslateRequestKey model, DownloadConditions conditions) {
        // The conditions are ignored, where ML Kit waits until they hold (such as Wi-Fi); this
        // task only checks that an installed pair covers the language.
        return Tasks.call(MLTaskExecutor.workerThreadExecutor(), () -> {
            if (!isInstalled(model)) {
                throw new IllegalStateException("No translation model for " + model.getModelName());
            }
            return null;
        });
    }

    private boolean isInstalled(TranslateRequestKey model) throws IOException, InterruptedException {
        return engine.installedLanguages().contains(model.getModelName());
    }

    @Override
    public Task<Void> deleteDownloadedModel(TranslateRequestKey model) {
        return Tasks.forException(new UnsupportedOperationException("apertium pairs are removed with the system's packages"));
    }
}
