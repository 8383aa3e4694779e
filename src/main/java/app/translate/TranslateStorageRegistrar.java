package app.translate;

import android.content.Context;

import g6.gg;

/**
 * Translation storage registrar.
 */
public final class TranslateStorageRegistrar implements m8.h_2 {
    public static final TranslateStorageRegistrar INSTANCE;

    private TranslateStorageRegistrar() {
    }

    @Override
    public final Object a(m8.e_2 container) {
         // gg.e is called twice with the same Context, once for d_2 and once for the c_2 passed to
         // it. The last argument is always null.
         return new com.google.mlkit.nl.translate.internal.d_2(gg.e((Context) container.a(Context.class)), new com.google.mlkit.nl.translate.internal.c_2(gg.e((Context) container.a(Context.class))), (com.google.mlkit.nl.translate.internal.s_2) container.a(com.google.mlkit.nl.translate.internal.s_2.class), (na.c_2) container.a(na.c_2.class), null);
    }

    static {
        TranslateStorageRegistrar instance = new TranslateStorageRegistrar();
        INSTANCE = instance;
    }
}
