package app.translate;

/**
 * Translate model key for a language code.
 */
public class TranslateRequestKey extends la.c_2 {
    private final String languageCode;

    TranslateRequestKey(final String languageCode) {
        super(null, na.a_2.TRANSLATE, ma.m_2.TRANSLATE);
        this.languageCode = languageCode;
    }

    /**
     * Example: withPrefix("en") gives "COM.GOOGLE.BASE_TRANSLATE:en".
     */
    public static String withPrefix(final String key) {
        return "COM.GOOGLE.BASE_TRANSLATE:" + key;
    }

    @Override
    public final String b() {
        return pa.c_2.e(this.getLanguageCode());
    }

    @Override
    public final String d() {
        // Same value as b(), with the prefix added.
        return withPrefix(pa.c_2.e(this.getLanguageCode()));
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
            return java.util.Objects.equals(this.getLanguageCode(), other.getLanguageCode());
        }
    }

    @Override
    public int hashCode() {
        // Combines the parent hash with the language code. A null code throws here.
        return super.hashCode() * 31 + this.getLanguageCode().hashCode();
    }

    /**
     * The builder's modelName becomes the key's language code.
     */
    public static class TranslateRequestKeyBuilder {
        private final String modelName;

        public TranslateRequestKeyBuilder(final String modelName) {
            this.modelName = modelName;
        }

        public TranslateRequestKey build() {
            return new TranslateRequestKey(this.modelName);
        }
    }
}
