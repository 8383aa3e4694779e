// Stand-in for ML Kit translate's per-pair engine loader (not served): hands a language pair to Debian's
// apertium. A pair is available when `apertium -l` lists its mode (ISO-639-3 codes, e.g. eng-spa).
package com.google.mlkit.nl.translate.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TranslateEngine {
    private final TranslateModel model;
    private final TranslateManager manager;

    public TranslateEngine(TranslateModel model, TranslateManager manager) {
        this.model = model;
        this.manager = manager;
    }

    public static String mode(String sourceLanguage, String targetLanguage) {
        return TranslateModelNames.forLanguage(sourceLanguage) + "-" + TranslateModelNames.forLanguage(targetLanguage);
    }

    public boolean isInstalled(String mode) throws IOException, InterruptedException {
        return installedModes().contains(mode);
    }

    /** The ISO-639-3 codes that some installed pair translates from or to. */
    public Set<String> installedLanguages() throws IOException, InterruptedException {
        Set<String> languages = new HashSet<>();
        for (String mode : installedModes()) {
            languages.addAll(Arrays.asList(mode.split("-")));
        }
        return languages;
    }

    private static List<String> installedModes() throws IOException, InterruptedException {
        return Arrays.asList(run(null, "apertium", "-l").trim().split("\\s+"));
    }

    /** -u leaves out apertium's marks on unknown words. */
    public String translate(String mode, String text) throws IOException, InterruptedException {
        String output = run(text, "apertium", "-u", mode);
        return output.endsWith("\n") ? output.substring(0, output.length() - 1) : output;
    }

    private static String run(String input, String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        try (OutputStream stdin = process.getOutputStream()) {
            if (input != null) {
                stdin.write(input.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (InputStream stdout = process.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = stdout.read(buffer)) > 0; ) {
                output.write(buffer, 0, n);
            }
        }
        String text = new String(output.toByteArray(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException(String.join(" ", command) + " failed: " + text.trim());
        }
        return text;
    }
}
