// Part of the Places SDK replacement: how the search screen is shown (both look the same here).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { FULLSCREEN, OVERLAY }
