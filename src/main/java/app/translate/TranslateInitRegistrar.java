package app.translate;

import android.content.Context;

/**
 * Translation environment initializer registrar.
 */
public final class TranslateInitRegistrar implements m8.h_2 {
    public static final TranslateInitRegistrar INSTANCE;

    private TranslateInitRegistrar() {
    }

    @Override
    public final Object a(m8.e_2 container) {
        na.b_2 initializer = new pa.m_2((Context) container.a(Context.class), (na.c_2) container.a(na.c_2.class));
        // h() is called once here, before any consumer receives the instance.
        initializer.h();
        return initializer;
    }

    static {
        TranslateInitRegistrar instance = new TranslateInitRegistrar();
        INSTANCE = instance;
    }
}
