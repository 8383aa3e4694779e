/*
 * Stand-in for Google's User Messaging Platform: the consent form's dismissed callback.
 */
package com.google.android.ump;

public final class ConsentForm {
    private ConsentForm() {
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
