// Stand-in for ML Kit text recognition's options type (not served): names the script the recognizer reads.
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
    /** The tesseract language data that reads this script. */
    String getLanguage();
}
