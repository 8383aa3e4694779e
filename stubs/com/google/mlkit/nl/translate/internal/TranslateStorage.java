// Stand-in for ML Kit translate's model storage (not served): holds its parts.
package com.google.mlkit.nl.translate.internal;

import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

public class TranslateStorage {
    private final g6.gg handle;
    private final c_2 storage;
    private final TranslateStatistics statistics;
    private final ModelFileHelper files;
    private final Object extra;

    public TranslateStorage(g6.gg handle, c_2 storage, TranslateStatistics statistics, ModelFileHelper files, Object extra) {
        this.handle = handle;
        this.storage = storage;
        this.statistics = statistics;
        this.files = files;
        this.extra = extra;
    }
}
