package app.translate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

public interface Translator extends Closeable, LifecycleObserver {
    /**
     * As a lifecycle observer, the translator is closed when its owner reaches ON_DESTROY.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
    w6.l_2 downloadModels();
    w6.l_2 translateText(final String text);
}
