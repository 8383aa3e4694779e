package app.translate;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.nl.translate.internal.TranslateEngine;
import com.google.mlkit.nl.translate.internal.TranslateLegacyModelMigrator;
import com.google.mlkit.nl.translate.internal.TranslateModelDownloader;

/**
 * Translations model downloader registrar.
 */
public final class ModelDownloaderRegistrar implements ComponentFactory<TranslateModelDownloader> {
    public static final ModelDownloaderRegistrar INSTANCE = new ModelDownloaderRegistrar();
    private ModelDownloaderRegistrar() { }

    /**
     * Builds a TranslateModelDownloader from the TranslateEngine and TranslateLegacyModelMigrator
     * instances the container supplies, so both must be available there.
     */
    @Override
    public final TranslateModelDownloader create(ComponentContainer container) {
        return new TranslateModelDownloader(container.get(TranslateEngine.class), container.get(TranslateLegacyModelMigrator.class));
    }
}
