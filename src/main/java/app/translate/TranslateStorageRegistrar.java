package app.translate;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;
import com.google.mlkit.nl.translate.internal.TranslateStatistics;
import com.google.mlkit.nl.translate.internal.TranslateStorage;
import com.google.mlkit.nl.translate.internal.c_2;

import g6.gg;

/**
 * Translation storage registrar.
 */
public final class TranslateStorageRegistrar implements ComponentFactory<TranslateStorage> {
    public static final TranslateStorageRegistrar INSTANCE = new TranslateStorageRegistrar();

    private TranslateStorageRegistrar() {
    }

    @Override
    public final TranslateStorage create(ComponentContainer container) {
         // gg.e is called twice with the same Context, once for TranslateStorage and once for the c_2 passed to
         // it. The last argument is always null.
         return new TranslateStorage(gg.e(container.get(Context.class)), new c_2(gg.e(container.get(Context.class))), container.get(TranslateStatistics.class), container.get(ModelFileHelper.class), null);
    }
}
