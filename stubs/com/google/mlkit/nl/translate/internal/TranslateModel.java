// Stand-in for an ML Kit translate internal (not served): the model part; holds nothing here.
package com.google.mlkit.nl.translate.internal;

public class TranslateModel {
}
