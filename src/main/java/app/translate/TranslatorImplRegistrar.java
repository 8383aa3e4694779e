package app.translate;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

/**
 * Translator implementation registrar.
 */
public final class TranslatorImplRegistrar implements m8.h_2 {
    public static final TranslatorImplRegistrar INSTANCE;

    private TranslatorImplRegistrar() {
    }

    @Override
    public final Object a(m8.e_2 container) {
        // The a_2 dependency comes through container.c, while the other six come through a(). The
        // arguments must stay in the constructor's order.
        return new TranslatorImpl.a_2(container.c(com.google.mlkit.nl.translate.internal.a_2.class), (pa.i_2) container.a(pa.i_2.class), (com.google.mlkit.nl.translate.internal.s_2) container.a(com.google.mlkit.nl.translate.internal.s_2.class), (com.google.mlkit.nl.translate.internal.d_2) container.a(com.google.mlkit.nl.translate.internal.d_2.class), (ma.d_2) container.a(ma.d_2.class), (pa.m_2) container.a(pa.m_2.class), (ma.b_2.a_2) container.a(ma.b_2.a_2.class));
    }

    static {
        TranslatorImplRegistrar instance = new TranslatorImplRegistrar();
        INSTANCE = instance;
    }
}
