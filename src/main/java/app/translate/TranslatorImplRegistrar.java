package app.translate;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.CloseGuard;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

/**
 * Translator implementation registrar.
 */
public final class TranslatorImplRegistrar implements ComponentFactory<TranslatorImpl.a_2> {
    public static final TranslatorImplRegistrar INSTANCE = new TranslatorImplRegistrar();

    private TranslatorImplRegistrar() {
    }

    @Override
    public final TranslatorImpl.a_2 create(ComponentContainer container) {
        // The a_2 dependency comes through getProvider, while the other six come through get(). The
        // arguments must stay in the constructor's order.
        return new TranslatorImpl.a_2(container.getProvider(com.google.mlkit.nl.translate.internal.a_2.class), container.get(pa.i_2.class), container.get(com.google.mlkit.nl.translate.internal.s_2.class), container.get(com.google.mlkit.nl.translate.internal.d_2.class), container.get(ExecutorSelector.class), container.get(pa.m_2.class), container.get(CloseGuard.Factory.class));
    }
}
