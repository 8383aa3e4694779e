// Stand-in for ML Kit translate's statistics logger (not served): logs nothing here.
package com.google.mlkit.nl.translate.internal;

public class TranslateStatistics {
}
