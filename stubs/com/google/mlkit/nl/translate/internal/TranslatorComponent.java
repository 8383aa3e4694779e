// Stand-in for ML Kit translate's translator component (not served): holds its parts.
package com.google.mlkit.nl.translate.internal;

import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

public class TranslatorComponent {
    private final TranslateStorage storage;
    private final ModelFileHelper files;
    private final TranslateStatistics statistics;

    public TranslatorComponent(TranslateStorage storage, ModelFileHelper files, TranslateStatistics statistics) {
        this.storage = storage;
        this.files = files;
        this.statistics = statistics;
    }
}
