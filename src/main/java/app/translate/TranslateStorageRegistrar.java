package app.translate;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

import g6.gg;

/**
 * Translation storage registrar.
 */
public final class TranslateStorageRegistrar implements ComponentFactory<com.google.mlkit.nl.translate.internal.d_2> {
    public static final TranslateStorageRegistrar INSTANCE = new TranslateStorageRegistrar();

    private TranslateStorageRegistrar() {
    }

    @Override
    public final com.google.mlkit.nl.translate.internal.d_2 create(ComponentContainer container) {
         // gg.e is called twice with the same Context, once for d_2 and once for the c_2 passed to
         // it. The last argument is always null.
         return new com.google.mlkit.nl.translate.internal.d_2(gg.e(container.get(Context.class)), new com.google.mlkit.nl.translate.internal.c_2(gg.e(container.get(Context.class))), container.get(com.google.mlkit.nl.translate.internal.s_2.class), container.get(ModelFileHelper.class), null);
    }
}
