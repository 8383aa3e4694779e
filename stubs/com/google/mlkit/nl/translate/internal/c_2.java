// Stand-in for an ML Kit translate internal (not served): storage part; holds its handle.
package com.google.mlkit.nl.translate.internal;

public class c_2 {
    private final g6.gg handle;

    public c_2(g6.gg handle) {
        this.handle = handle;
    }
}
