package com.dratara.maps.directions.translation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.dratara.maps.directions.translation.db.TranslationDB;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Waits for the translation screens' background work (OCR, apertium, the history save). */
public final class TranslationFlow {
    private TranslationFlow() {
    }

    /** Runs the main looper until done holds, for at most 20 s. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    /** The next activity of type started by the screen, once its background work has finished. */
    public static Intent awaitStarted(Activity screen, Class<? extends Activity> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
                found[0] = new ComponentName(screen, type).equals(next.getComponent()) ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The translations saved to history for text, once there is at least one. */
    public static List<String> awaitHistory(Context context, String text) throws InterruptedException {
        List<String> rows = new ArrayList<>();
        await(() -> {
            try (Cursor c = TranslationDB.Companion.getDatabase(context).getOpenHelper().getReadableDatabase()
                    .query("SELECT translatedText FROM Translation WHERE text = ?", new Object[] {text})) {
                while (c.moveToNext()) {
                    rows.add(c.getString(0));
                }
            }
            return !rows.isEmpty();
        });
        return rows;
    }
}
