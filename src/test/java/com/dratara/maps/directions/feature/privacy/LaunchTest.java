/*
 * Robolectric tests for the launch flow. The privacy screen, gated by an acceptance flag in
 * PrefsManager, leads to the splash screen, which opens home after a delay. The first test runs a
 * first launch from end to end. The second sets the flag beforehand and checks that the privacy
 * screen moves on at once without showing its button.
 */
package com.dratara.maps.directions.feature.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.dratara.maps.directions.feature.HomeActivity;
import com.dratara.maps.directions.feature.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.util.PrefsManager;
import gps.brasil.mapas.directions.online.R;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchShowsThePolicyAndContinueLeadsToSplashThenHome() {
        Activity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        TextView desc = privacy.findViewById(R.id.policy_desc);
        // LinkMovementMethod makes the links in the policy text tappable.
        assertTrue(desc.getMovementMethod() instanceof LinkMovementMethod);
        // The policy screen waits for the user; nothing is started until Continue is tapped.
        assertNull(shadowOf(privacy).getNextStartedActivity());

        privacy.findViewById(R.id.btnContinue).performClick();
        Intent splash = shadowOf(privacy).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(privacy.isFinishing());
        // Continue records acceptance, which is what lets a later launch skip the policy.
        assertTrue(PrefsManager.Companion.get(privacy).isAccepted());

        Activity splashScreen = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // Three seconds of looper time is not yet enough for the splash to move on.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(splashScreen).getNextStartedActivity());
        // Another half second, 3.5 s in all, passes the splash delay, so that delay lies between 3
        // and 3.5 seconds.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Intent home = shadowOf(splashScreen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splashScreen.isFinishing());

        Activity homeScreen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // The home entry is a tile with its own title view inside it.
        TextView maps = homeScreen.findViewById(R.id.home_maps_home).findViewById(R.id.title);
        assertEquals("Maps", maps.getText().toString());
    }

    @Test
    public void laterLaunchGoesStraightToSplash() {
        // Marking acceptance before the activity is built makes this run behave like a later
        // launch.
        PrefsManager.Companion.get(RuntimeEnvironment.getApplication()).markAccepted();
        Activity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // A null button shows that the policy content was never shown.
        assertNull(privacy.findViewById(R.id.btnContinue));
        Intent next = shadowOf(privacy).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(privacy.isFinishing());
    }
}
