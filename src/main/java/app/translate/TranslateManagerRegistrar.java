package app.translate;

import android.content.Context;

/**
 * Translation manager registrar.
 */
public final class TranslateManagerRegistrar implements m8.h_2 {
    public static final TranslateManagerRegistrar INSTANCE;

    private TranslateManagerRegistrar() {
    }

    @Override
    public final Object a(m8.e_2 container) {
        // Pulls six dependencies from the container in constructor order. All of them must be
        // available before this runs.
        return new com.google.mlkit.nl.translate.internal.n_2((ma.i_2) container.a(ma.i_2.class), (Context) container.a(Context.class), (com.google.mlkit.nl.translate.internal.s_2) container.a(com.google.mlkit.nl.translate.internal.s_2.class), (com.google.mlkit.nl.translate.internal.d_2) container.a(com.google.mlkit.nl.translate.internal.d_2.class), (na.c_2) container.a(na.c_2.class), (ma.o_2) container.a(ma.o_2.class));
    }

    static {
        TranslateManagerRegistrar instance = new TranslateManagerRegistrar();
        INSTANCE = instance;
    }
}
