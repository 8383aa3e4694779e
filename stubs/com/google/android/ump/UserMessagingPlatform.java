/*
 * Stand-in for Google's User Messaging Platform (consent service, not served). The consent form is
 * a plain dialog; agreeing completes it and sets the status to OBTAINED.
 */
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    /** Shows the form when consent is REQUIRED; the listener hears when it is closed. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation information = getConsentInformation(activity);
        if (information.getConsentStatus() != ConsentInformation.ConsentStatus.REQUIRED) {
            listener.onConsentFormDismissed(null);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Your data")
                .setMessage("This app and its ad partners may use data from your device to show ads.")
                .setCancelable(false)
                .setPositiveButton("Consent", (dialog, which) -> {
                    information.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
                    listener.onConsentFormDismissed(null);
                })
                .show();
    }
}
