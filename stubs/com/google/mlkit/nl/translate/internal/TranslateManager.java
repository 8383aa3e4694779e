// Stand-in for ML Kit translate's model-download manager (not served): holds its parts.
package com.google.mlkit.nl.translate.internal;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

public class TranslateManager {
    private final MlKitContext mlKit;
    private final Context context;
    private final TranslateStatistics statistics;
    private final TranslateStorage storage;
    private final ModelFileHelper files;
    private final SharedPrefManager prefs;

    public TranslateManager(MlKitContext mlKit, Context context, TranslateStatistics statistics, TranslateStorage storage, ModelFileHelper files, SharedPrefManager prefs) {
        this.mlKit = mlKit;
        this.context = context;
        this.statistics = statistics;
        this.storage = storage;
        this.files = files;
        this.prefs = prefs;
    }
}
