// Stand-in for ML Kit translate's model-download manager (not served): holds its parts.
package com.google.mlkit.nl.translate.internal;

import android.content.Context;

public class n_2 {
    private final ma.i_2 mlKit;
    private final Context context;
    private final s_2 statistics;
    private final d_2 storage;
    private final na.c_2 files;
    private final ma.o_2 prefs;

    public n_2(ma.i_2 mlKit, Context context, s_2 statistics, d_2 storage, na.c_2 files, ma.o_2 prefs) {
        this.mlKit = mlKit;
        this.context = context;
        this.statistics = statistics;
        this.storage = storage;
        this.files = files;
        this.prefs = prefs;
    }
}
