/*
 * RemoteModel key that identifies a translation model by language code. Both model names come from
 * TranslateModelNames.forLanguage, with the persisted one prefixed, and equality extends the base
 * equality with the language code. Outside the package, the nested builder is the way to create
 * one.
 */
package app.translate;

import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.model.BaseModel;
import com.google.mlkit.nl.translate.internal.TranslateModelNames;

/**
 * Translate model key for a language code.
 */
public class TranslateRequestKey extends RemoteModel {
    private final String languageCode;

    /**
     * The base name is null and TRANSLATE is both base model and type. The usable name comes from
     * the getModelName override instead.
     */
    TranslateRequestKey(final String languageCode) {
        super(null, BaseModel.TRANSLATE, ModelType.TRANSLATE);
        this.languageCode = languageCode;
    }

    /**
     * Prepends a fixed tag. For example, withPrefix("abc") returns
     * "COM.GOOGLE.BASE_TRANSLATE:abc".
     */
    public static String withPrefix(final String key) {
        return "COM.GOOGLE.BASE_TRANSLATE:" + key;
    }

    @Override
    public final String getModelName() {
        // Derived from the language code on every call, not stored.
        return TranslateModelNames.forLanguage(this.getLanguageCode());
    }

    @Override
    public final String getUniqueModelNameForPersist() {
        // Same value as getModelName(), with the prefix added.
        return withPrefix(TranslateModelNames.forLanguage(this.getLanguageCode()));
    }

    public String getLanguageCode() {
        return this.languageCode;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof TranslateRequestKey)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            TranslateRequestKey other = (TranslateRequestKey) object;
            // Reached only when the base equality holds. Objects.equals lets two null codes
            // compare equal.
            return java.util.Objects.equals(this.getLanguageCode(), other.getLanguageCode());
        }
    }

    @Override
    public int hashCode() {
        // Combines the base hash with the code's hash as base*31+code. The code must be non-null
        // here, since hashCode is called on it.
        return super.hashCode() * 31 + this.getLanguageCode().hashCode();
    }

    public static class TranslateRequestKeyBuilder {
        private final String modelName;

        public TranslateRequestKeyBuilder(final String modelName) {
            this.modelName = modelName;
        }

        public TranslateRequestKey build() {
            // The builder's modelName is passed to the constructor as the key's language code.
            return new TranslateRequestKey(this.modelName);
        }
    }
}
