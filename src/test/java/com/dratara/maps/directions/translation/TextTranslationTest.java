/*
 * Exercises text translation end to end under Robolectric: dictation fed back as a
 * speech-recognizer result, the translate button, the saved history row, the detail screen that
 * row opens, text-to-speech and copying to the clipboard. Other cases check the toasts for empty
 * input, for equal languages and for a pair with no translation, and check that translations
 * started before a screen rotation leave the recreated screen working. Two threads asking for the
 * database at once must receive one instance, and request keys must compare by language code
 * value. Each test starts with the cached database singleton cleared, and the helpers poll the
 * main looper until background work lands.
 */
package com.dratara.maps.directions.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.translate.TranslateRequestKey;

import com.dratara.maps.directions.translation.db.TranslationDB;
import com.dratara.maps.directions.translation.db.TranslationHistory;
import com.dratara.maps.directions.translation.detail.TranslationDetailActivity;
import com.dratara.maps.directions.translation.history.TranslationHistoryActivity;
import com.dratara.maps.directions.translation.text.TextTranslationActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import gps.brasil.mapas.directions.online.R;
import util.LanguagePreferences;

@RunWith(RobolectricTestRunner.class)
public class TextTranslationTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() {
        // Drops the cached database singleton so that the next getInstance call in this test does
        // not return the previous test's instance.
        TranslationDB.setInstance(null);
    }

    /**
     * Polls at most 300 times, about 9 s: each pass sleeps 30 ms so background threads can
     * progress, then runs main-looper tasks so their posted results take effect. It stops as soon
     * as done holds, and the final assert fails the test if it never did.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private int historyRows() {
        // COUNT(*) always yields exactly one row, so moveToFirst then getInt(0) reads the count;
        // try-with-resources closes the cursor on every poll.
        try (Cursor c = TranslationDB.getInstance(app).getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM Translation")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void dictatedEnglishIsTranslatedToSpanishAndSaved() throws Exception {
        Activity activity = Robolectric.buildActivity(TextTranslationActivity.class).setup().get();
        activity.findViewById(R.id.micButton).performClick();
        // The mic click must start a speech-recognition request for a result, asking for the
        // device's default locale tag as its language.
        Intent speech = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        assertEquals(Locale.getDefault().toLanguageTag(), speech.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // Answers that request the way a recognizer would, with RESULT_OK and a one-item
        // EXTRA_RESULTS list, which the test expects to become the text to translate.
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("The house is big."))));
        activity.findViewById(R.id.translateButton).performClick();

        TextView result = activity.findViewById(R.id.resultText);
        // The translation completes off the main thread, so the test waits until the result view
        // has any text before comparing it.
        waitFor(() -> result.length() > 0);
        assertEquals("La casa es grande.", result.getText().toString());
        // The history save is asynchronous as well, so the test waits for the row rather than
        // counting once.
        waitFor(() -> historyRows() == 1);
        activity.findViewById(R.id.speakButton).performClick();
        // ShadowTextToSpeech records the last spoken text instead of speaking, which lets the test
        // read what the speak button sent.
        assertEquals("La casa es grande.", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void historyRowOpensTheDetailWithItsTranslation() throws Exception {
        // Seeds the history directly; the save happens in the background, hence the wait for the
        // row.
        TranslationHistory.saveTranslation(app, "en", "es", "The house is big.", "La casa es grande.");
        waitFor(() -> historyRows() == 1);
        Activity history = Robolectric.buildActivity(TranslationHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.historyRecyclerView);
        // The list is measured and laid out to 480×800 on every poll, because it only creates row
        // views during a layout pass; one child appears once the adapter holds the seeded row.
        waitFor(() -> { list.measure(0, 0); list.layout(0, 0, 480, 800); return list.getChildCount() == 1; });
        assertEquals("English", ((TextView) list.getChildAt(0).findViewById(R.id.fromLanguage)).getText().toString());
        list.getChildAt(0).performClick();

        // Reads the intent the row click started without launching it; the next line launches the
        // detail with that same intent.
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(TranslationDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(TranslationDetailActivity.class, detail).setup().get();
        assertEquals("La casa es grande.", ((TextView) shown.findViewById(R.id.fullText)).getText().toString());
        // Advancing the clock by one second runs delayed main-thread work, after which the ad
        // container must be hidden while the translated text stays visible with a real height.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, shown.findViewById(R.id.adContainer).getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.fullText).getVisibility());
        assertTrue(shown.findViewById(R.id.fullText).getHeight() > 0);
        shown.findViewById(R.id.actionCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("La casa es grande.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void emptyInputSameLanguageAndMissingPairEachToast() throws Exception {
        Activity activity = Robolectric.buildActivity(TextTranslationActivity.class).setup().get();
        TextView input = activity.findViewById(R.id.inputText);
        activity.findViewById(R.id.translateButton).performClick();
        // With the input still empty, a click must give the enter_text toast.
        assertEquals(app.getString(R.string.enter_text), ShadowToast.getTextOfLatestToast());

        input.setText("La maison");
        // Source "es" equals the target the other tests translate to, which must give the
        // language_error toast instead of a request.
        LanguagePreferences.INSTANCE.setSourceLanguage(app, "es");
        activity.findViewById(R.id.translateButton).performClick();
        assertEquals(app.getString(R.string.language_error), ShadowToast.getTextOfLatestToast());

        LanguagePreferences.INSTANCE.setSourceLanguage(app, "fr");
        activity.findViewById(R.id.translateButton).performClick();
        // fr→es is expected to fail in the background; the test waits for the failed toast and
        // then requires the translate button to be enabled again.
        waitFor(() -> app.getString(R.string.failed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.findViewById(R.id.translateButton).isEnabled());
    }

    /**
     * Calls screen.get() on each use, so after recreate() it acts on the new activity and not the
     * destroyed one.
     */
    private static void translate(ActivityController<?> screen, String from, String text) {
        LanguagePreferences.INSTANCE.setSourceLanguage(screen.get(), from);
        ((TextView) screen.get().findViewById(R.id.inputText)).setText(text);
        screen.get().findViewById(R.id.translateButton).performClick();
    }

    @Test
    public void translationsEndingAfterARotationLeaveTheNewScreenWorking() throws Exception {
        ActivityController<TextTranslationActivity> screen = Robolectric.buildActivity(TextTranslationActivity.class).setup();
        translate(screen, "en", "The house is big.");
        // Recreates while the first translation may still be running; the French one started next
        // is also cut short by the second recreate.
        screen.recreate();
        translate(screen, "fr", "La maison");
        screen.recreate();
        // Only this last request's result is checked, on the final screen, and the history must
        // then reach one row.
        translate(screen, "en", "The house is big.");
        TextView result = screen.get().findViewById(R.id.resultText);
        waitFor(() -> result.length() > 0);
        assertEquals("La casa es grande.", result.getText().toString());
        waitFor(() -> historyRows() == 1);
    }

    @Test
    public void twoFirstCallersAtOnceShareOneDatabase() throws Exception {
        TranslationDB[] got = new TranslationDB[2];
        Thread[] callers = new Thread[2];
        // Holding the Companion's monitor keeps either thread from creating the database first.
        // The BLOCKED wait only ends if getDatabase locks on this same object; once the block
        // exits, both threads race.
        synchronized (TranslationDB.Companion) {
            for (int i = 0; i < 2; i++) {
                // Copies i into an effectively final local, as the lambda needs one to index its
                // own slot in got.
                int n = i;
                callers[i] = new Thread(() -> got[n] = TranslationDB.Companion.getDatabase(app));
                callers[i].start();
            }
            for (Thread caller : callers) {
                while (caller.getState() != Thread.State.BLOCKED) {
                    Thread.sleep(5);
                }
            }
        }
        for (Thread caller : callers) {
            caller.join();
        }
        // Both threads must end up with the very same instance, not two equal ones.
        assertSame(got[0], got[1]);
    }

    @Test
    public void modelKeysOfEqualLanguageCodesAreEqual() {
        // new String("en") is a separate object with equal content, so the keys can only compare
        // equal by value, not identity.
        assertEquals(new TranslateRequestKey.TranslateRequestKeyBuilder("en").build(),
                new TranslateRequestKey.TranslateRequestKeyBuilder(new String("en")).build());
    }
}
