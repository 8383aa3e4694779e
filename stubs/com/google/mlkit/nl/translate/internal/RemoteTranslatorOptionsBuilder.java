// Stand-in for ML Kit's internal options-log builder (not served): collects the language pair.
package com.google.mlkit.nl.translate.internal;

public class RemoteTranslatorOptionsBuilder {
    private String source;
    private String target;

    public RemoteTranslatorOptionsBuilder setSourceLanguage(String source) {
        this.source = source;
        return this;
    }

    public RemoteTranslatorOptionsBuilder setTargetLanguage(String target) {
        this.target = target;
        return this;
    }

    public RemoteTranslatorOptions build() {
        return new RemoteTranslatorOptions(source, target);
    }
}
