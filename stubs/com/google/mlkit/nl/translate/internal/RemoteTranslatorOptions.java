// Stand-in for ML Kit's internal options-log record (not served): the language pair.
package com.google.mlkit.nl.translate.internal;

public class RemoteTranslatorOptions {
    private final String source;
    private final String target;

    RemoteTranslatorOptions(String source, String target) {
        this.source = source;
        this.target = target;
    }
}
