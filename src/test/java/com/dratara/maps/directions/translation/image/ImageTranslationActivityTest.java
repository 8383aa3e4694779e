/*
 * Runs the image translation screen with native graphics, so bitmaps drawn here hold real pixels
 * for text recognition. One case picks a PNG from the gallery, crops it in uCrop, and expects
 * "HELLO WORLD" to reach both the detail screen and history as "HOLA Mundo". Another taps an image
 * with no text and expects the failure toast and a hidden scan bar. The third starts a
 * translation, rotates the screen, and checks that a second one on the new screen still completes.
 * TranslationFlow waits for the background work in each case.
 */
package com.dratara.maps.directions.translation.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleRegistry;

import com.dratara.maps.directions.translation.TranslationFlow;
import com.dratara.maps.directions.translation.db.TranslationDB;
import com.dratara.maps.directions.translation.detail.TranslationDetailActivity;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import gps.brasil.mapas.directions.online.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageTranslationActivityTest {

    @Before
    public void freshDatabase() {
        TranslationDB.setInstance(null);
    }

    /**
     * Draws a 640×160 white page with text 64 px high in the default black paint, at x 30 and
     * baseline 105; page("") gives a blank white page.
     */
    private static Bitmap page(String text) {
        Bitmap bitmap = Bitmap.createBitmap(640, 160, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setTextSize(64);
        paint.setAntiAlias(true);
        new Canvas(bitmap).drawText(text, 30, 105, paint);
        return bitmap;
    }

    @Test
    public void galleryPickIsCroppedReadAndTranslated() throws Exception {
        ImageTranslationActivity activity = Robolectric.buildActivity(ImageTranslationActivity.class).setup().get();
        // The PNG goes in the activity's cache directory so that a file Uri can point at it as if
        // it came from the gallery.
        File png = new File(activity.getCacheDir(), "hello.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            page("HELLO WORLD").compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.pickButton).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        // After the pick, the activity must hand the image to uCrop for cropping.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        ViewGroup content = cropper.findViewById(android.R.id.content);
        ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // Passes the cropper's own result intent back as the crop result, which sets off text
        // recognition and translation.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

        Intent detail = TranslationFlow.awaitStarted(activity, TranslationDetailActivity.class);
        // The detail screen receives the translation in the "details" extra.
        assertEquals("HOLA Mundo", detail.getStringExtra("details"));
        assertEquals(Arrays.asList("HOLA Mundo"), TranslationFlow.awaitHistory(activity, "HELLO WORLD"));
    }

    @Test
    public void tappingAnImageWithoutTextEndsInTheFailedToast() throws Exception {
        ImageTranslationActivity activity = Robolectric.buildActivity(ImageTranslationActivity.class).setup().get();
        ImageView image = activity.findViewById(R.id.imageView);
        image.setImageBitmap(page(""));
        // In this case and the next, a click on the image starts recognition of whatever bitmap it
        // shows, without going through the gallery.
        image.performClick();

        // The return value of await is ignored; the assertion below still fails if no toast
        // appeared in time.
        TranslationFlow.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.scanBar).getVisibility());
    }

    @Test
    public void aTranslationEndingAfterARotationLeavesTheNewScreenWorking() throws Exception {
        ActivityController<ImageTranslationActivity> screen = Robolectric.buildActivity(ImageTranslationActivity.class).setup();
        // The fragment's lifecycle registry is read before the click, so that a new observer shows
        // the translation has started.
        LifecycleRegistry lifecycle = (LifecycleRegistry) screen.get().getSupportFragmentManager()
                .findFragmentById(R.id.imageTranslationFragment).getLifecycle();
        int observers = lifecycle.getObserverCount();
        ImageView image = screen.get().findViewById(R.id.imageView);
        image.setImageBitmap(page("HELLO WORLD"));
        image.performClick();
        // The text is read and its translation started (its translator observes the fragment).
        TranslationFlow.await(() -> lifecycle.getObserverCount() > observers);
        // Recreates the screen while that translation may still be running.
        screen.recreate();

        // Recreation builds a new activity and view tree, so the image view is looked up again.
        image = screen.get().findViewById(R.id.imageView);
        image.setImageBitmap(page("HELLO WORLD"));
        image.performClick();
        assertNotNull(TranslationFlow.awaitStarted(screen.get(), TranslationDetailActivity.class));
        assertEquals(Arrays.asList("HOLA Mundo"), TranslationFlow.awaitHistory(screen.get(), "HELLO WORLD"));
    }
}
