// Stand-in for ML Kit translate's legacy model migrator (not served): the apertium engine keeps its
// language pairs outside the app, so an old model folder holds nothing to move.
package com.google.mlkit.nl.translate.internal;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.model.LegacyModelMigrator;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

import java.io.File;

public class TranslateLegacyModelMigrator extends LegacyModelMigrator {
    public TranslateLegacyModelMigrator(Context context, ModelFileHelper files) {
        super(context, files);
    }

    @Override
    protected String getLegacyModelDirName() {
        return "translate_models";
    }

    @Override
    protected void migrateAllModelDirs(File legacyModelDir) {
    }
}
