// Stand-in for ML Kit translate's model-download manager (not served): holds its parts.
package com.google.mlkit.nl.translate.internal;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

public class n_2 {
    private final MlKitContext mlKit;
    private final Context context;
    private final s_2 statistics;
    private final d_2 storage;
    private final ModelFileHelper files;
    private final SharedPrefManager prefs;

    public n_2(MlKitContext mlKit, Context context, s_2 statistics, d_2 storage, ModelFileHelper files, SharedPrefManager prefs) {
        this.mlKit = mlKit;
        this.context = context;
        this.statistics = statistics;
        this.storage = storage;
        this.files = files;
        this.prefs = prefs;
    }
}
