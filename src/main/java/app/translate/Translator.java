/*
 * Contract for a translator: download its model when needed, translate text through asynchronous
 * Tasks, and close on the owning lifecycle's ON_DESTROY event.
 */
package app.translate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;

public interface Translator extends Closeable, LifecycleObserver {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
    Task<Void> downloadModelIfNeeded();
    Task<String> translate(final String text);
}
