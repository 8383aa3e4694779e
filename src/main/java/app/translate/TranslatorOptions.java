/*
 * Immutable value holding a source code, a target code and an executor, built through the nested
 * Builder, which rejects null codes. Two kinds of getter exist: the plain ones return canonical
 * codes through LanguageCodes, while the raw ones return the codes as given. toRemoteOptions
 * forwards the raw codes. equals and hashCode cover all three fields, so options with the same
 * languages but different executors are unequal.
 */
package app.translate;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.nl.translate.internal.RemoteTranslatorOptions;
import com.google.mlkit.nl.translate.internal.RemoteTranslatorOptionsBuilder;

import java.util.concurrent.Executor;

public class TranslatorOptions {
    private final String sourceLanguage;
    private final String targetLanguage;
    private final Executor executor;

    /**
     * Package-private, so outside this package Builder.build is the only way to create one.
     */
    TranslatorOptions(final String sourceLanguage, final String targetLanguage, final Executor executor) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        this.executor = executor;
    }

    /**
     * Uses the raw codes and leaves the executor out. With source "he", the remote options receive
     * "he" while getSourceLanguage returns "iw".
     */
    public final RemoteTranslatorOptions toRemoteOptions() {
        RemoteTranslatorOptionsBuilder remoteTranslatorOptionsBuilder = new RemoteTranslatorOptionsBuilder();
        remoteTranslatorOptionsBuilder.setSourceLanguage(sourceLanguage);
        remoteTranslatorOptionsBuilder.setTargetLanguage(targetLanguage);
        return remoteTranslatorOptionsBuilder.build();
    }

    public final String getSourceLanguage() {
        // Canonical form: a stored "he" comes back as "iw", and any other code comes back as
        // stored.
        return LanguageCodes.toCanonicalLanguage(sourceLanguage);
    }

    public final String getTargetLanguage() {
        return LanguageCodes.toCanonicalLanguage(targetLanguage);
    }

    public final String getRawSourceLanguage() {
        // Returns the code exactly as given to the builder, with no canonical mapping.
        return sourceLanguage;
    }

    public final String getRawTargetLanguage() {
        return targetLanguage;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof TranslatorOptions)) {
            return false;
        } else {
            TranslatorOptions translatorOptions = (TranslatorOptions) object;
            // Compares the raw codes, so options built with "he" and with "iw" are unequal even
            // though getSourceLanguage returns "iw" for both. The executors are compared as well.
            return Objects.equal(translatorOptions.sourceLanguage, sourceLanguage) && Objects.equal(translatorOptions.targetLanguage, targetLanguage) && Objects.equal(translatorOptions.executor, executor);
        }
    }

    public final Executor getExecutor() {
        return executor;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, which keeps the two consistent.
        return Objects.hashCode(sourceLanguage, targetLanguage, executor);
    }

    /**
     * Builder for {@link TranslatorOptions}.
     */
    public static class Builder {
        private String sourceLanguage;
        private String targetLanguage;
        private Executor executor;

        public TranslatorOptions build() {
            // Both language codes pass through Preconditions.checkNotNull before construction. The executor field is
            // passed on as it stands.
            return new TranslatorOptions(Preconditions.checkNotNull(sourceLanguage), Preconditions.checkNotNull(targetLanguage), executor);
        }

        /**
         * Sets the input language.
         *
         * @param sourceLanguage The source language code.
         * @return This builder instance.
         */
        public Builder setSourceLanguage(String sourceLanguage) {
            // Nothing is checked here. A null passes until build, where checkNotNull rejects it.
            this.sourceLanguage = sourceLanguage;
            return this;
        }

        /**
         * Sets the target language.
         *
         * @param targetLanguage The target language code.
         * @return This builder instance.
         */
        public Builder setTargetLanguage(String targetLanguage) {
            // Like setSourceLanguage, this returns this for chaining and defers the null check to
            // build.
            this.targetLanguage = targetLanguage;
            return this;
        }
    }
}
