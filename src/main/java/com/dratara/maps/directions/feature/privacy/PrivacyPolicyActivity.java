/*
 * Decides whether the privacy policy screen is needed before the splash screen. When the consent
 * status is REQUIRED and PrefsManager has no acceptance recorded, it shows the policy text with
 * tappable links and starts consent gathering through ConsentManager. Otherwise, or once Continue
 * is tapped, goToSplash opens SplashActivity and finishes this activity, so back does not return
 * here.
 */
package com.dratara.maps.directions.feature.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.dratara.maps.directions.feature.SplashActivity;

import app.util.PrefsManager;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import gps.brasil.mapas.directions.online.R;

import ads.ConsentManager;

public final class PrivacyPolicyActivity extends AppCompatActivity {
    private static final void onContinueClicked(PrivacyPolicyActivity activity, View view) {
        // Acceptance is recorded before leaving, so later launches skip the policy once isAccepted
        // is true.
        PrefsManager.Companion.get(activity).markAccepted();
        activity.goToSplash();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The policy screen appears only when consent is REQUIRED and the policy has not been
        // accepted. Every other case goes straight to the splash screen.
        if (UserMessagingPlatform.getConsentInformation(this).getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            PrefsManager prefs = PrefsManager.Companion.get(this);
            if (!prefs.isAccepted()) {
                this.setContentView(R.layout.activity_privacy_policy);
                TextView desc = this.findViewById(R.id.policy_desc);
                AppCompatButton btnContinue = this.findViewById(R.id.btnContinue);
                // Lets links inside the policy text respond to taps.
                desc.setMovementMethod(LinkMovementMethod.getInstance());
                btnContinue.setOnClickListener(it -> onContinueClicked(this, it));
                (new ConsentManager(this)).gatherConsent();
                return;
            }
        }

        this.goToSplash();
    }

    private final void goToSplash() {
        this.startActivity(new Intent(this, SplashActivity.class));
        this.finish();
    }
}
