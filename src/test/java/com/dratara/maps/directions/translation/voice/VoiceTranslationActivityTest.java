/*
 * Drives the voice translation screen by answering its speech-recognizer request with made-up
 * results, then follows the translation to the detail screen and the history table. The first case
 * gives two candidate phrases and expects "good morning" to come out as "buenos días" in both
 * places. The second case hears phrases across two screen rotations, with a French one in between,
 * and checks that the last English phrase still completes.
 */
package com.dratara.maps.directions.translation.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.TextView;

import com.dratara.maps.directions.translation.TranslationFlow;
import com.dratara.maps.directions.translation.db.TranslationDB;
import com.dratara.maps.directions.translation.detail.TranslationDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import gps.brasil.mapas.directions.online.R;
import util.LanguagePreferences;

@RunWith(RobolectricTestRunner.class)
public class VoiceTranslationActivityTest {

    @Before
    public void freshDatabase() {
        // Drops the cached database singleton before each test, so the history is looked up
        // through a fresh getInstance call.
        TranslationDB.setInstance(null);
    }

    @Test
    public void spokenEnglishEndsTranslatedInTheDetailScreenAndHistory() throws Exception {
        VoiceTranslationActivity activity = Robolectric.buildActivity(VoiceTranslationActivity.class).setup().get();
        activity.findViewById(R.id.speakButton).performClick();

        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        // The request must ask for "en", the language the recognizer should listen in.
        assertEquals("en", asked.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
            new ArrayList<>(Arrays.asList("good morning", "good mourning")));
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, heard);

        // awaitStarted skips any other activity the screen started until it finds the detail
        // screen, waiting for the background translation meanwhile.
        Intent detail = TranslationFlow.awaitStarted(activity, TranslationDetailActivity.class);
        TranslationDetailActivity shown = Robolectric.buildActivity(TranslationDetailActivity.class, detail).setup().get();
        assertEquals("buenos días", ((TextView) shown.findViewById(R.id.fullText)).getText().toString());
        assertEquals(Arrays.asList("buenos días"), TranslationFlow.awaitHistory(activity, "good morning"));
    }

    /**
     * Sets the source language before pressing speak, then answers the request that press started
     * with a single recognized phrase.
     */
    private static void hear(Activity activity, String from, String text) {
        LanguagePreferences.INSTANCE.setSourceLanguage(activity, from);
        activity.findViewById(R.id.speakButton).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
            .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(text))));
    }

    @Test
    public void translationsEndingAfterARotationLeaveTheNewScreenWorking() throws Exception {
        ActivityController<VoiceTranslationActivity> screen = Robolectric.buildActivity(VoiceTranslationActivity.class).setup();
        hear(screen.get(), "en", "good morning");
        // Recreating after each phrase means the earlier translations may end while their screen
        // is already gone.
        screen.recreate();
        hear(screen.get(), "fr", "bonjour");
        screen.recreate();
        hear(screen.get(), "en", "good morning");
        // Reads from the current activity, so the final English phrase must be translated and
        // shown from the screen that survived both rotations.
        assertNotNull(TranslationFlow.awaitStarted(screen.get(), TranslationDetailActivity.class));
        assertEquals(Arrays.asList("buenos días"), TranslationFlow.awaitHistory(screen.get(), "good morning"));
    }
}
