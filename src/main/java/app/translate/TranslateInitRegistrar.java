package app.translate;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

/**
 * Translation environment initializer registrar.
 */
public final class TranslateInitRegistrar implements ComponentFactory<pa.m_2> {
    public static final TranslateInitRegistrar INSTANCE = new TranslateInitRegistrar();

    private TranslateInitRegistrar() {
    }

    @Override
    public final pa.m_2 create(ComponentContainer container) {
        pa.m_2 initializer = new pa.m_2(container.get(Context.class), container.get(ModelFileHelper.class));
        // start() is called once here, before any consumer receives the instance.
        initializer.start();
        return initializer;
    }
}
