// Stand-in for ML Kit's on-device translator (not served): the work runs on the options' executor (else a
// background pool) through the apertium engine loader, and each Task completes on the main thread.
package com.google.mlkit.nl.translate.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inject.Provider;
import com.google.mlkit.common.sdkinternal.CloseGuard;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.translate.Translator;
import app.translate.TranslatorOptions;

public class TranslatorImpl implements Translator {
    private final TranslateEngine engine;
    private final String mode;
    private final Executor executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    TranslatorImpl(TranslateEngine engine, TranslatorOptions options, Executor executor) {
        this.engine = engine;
        this.mode = TranslateEngine.mode(options.getSourceLanguage(), options.getTargetLanguage());
        this.executor = executor;
    }

    /**
     * Closing frees nothing, since each call starts its own apertium process; ML Kit's translator
     * releases its loaded model here.
     */
    @Override
    public void close() {
    }

    @Override
    public Task<Void> downloadModelIfNeeded() {
        return call(() -> {
            // Nothing is downloaded: the task fails when apertium lists no mode for the pair,
            // where ML Kit would download the missing model.
            if (!engine.isInstalled(mode)) {
                throw new IllegalStateException("No translation model for " + mode);
            }
            return null;
        });
    }

    @Override
    public Task<String> translate(String text) {
        return call(() -> engine.translate(mode, text));
    }

    private <T> Task<T> call(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                T result = work.call();
                mainHandler.post(() -> source.setResult(result));
            } catch (Exception e) {
                mainHandler.post(() -> source.setException(e));
            }
        });
        return source.getTask();
    }

    /** Factory the registrars build: makes a translator for a language pair. */
    public static class Factory {
        private final Provider<TranslateEngine> engineProvider;
        private final ExecutorSelector executorSelector;

        public Factory(Provider<TranslateEngine> engineProvider, TranslatorComponent component, TranslateStatistics statistics,
                TranslateStorage storage, ExecutorSelector executorSelector, TranslateLegacyModelMigrator initializer, CloseGuard.Factory closeGuards) {
            this.engineProvider = engineProvider;
            this.executorSelector = executorSelector;
        }

        public Translator create(TranslatorOptions options) {
            return new TranslatorImpl(engineProvider.get(), options, executorSelector.getExecutorToUse(options.getExecutor()));
        }
    }
}
