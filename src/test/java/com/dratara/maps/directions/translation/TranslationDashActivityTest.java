/*
 * Opens the translation dashboard and walks its four tiles in turn. For each tile it checks that
 * the tile's icon is tinted with the matching colour resource, and that clicking the tile starts
 * the matching screen: voice, image, text, then history. tiles, screens and colours are parallel
 * arrays indexed by tile.
 */
package com.dratara.maps.directions.translation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.dratara.maps.directions.translation.history.TranslationHistoryActivity;
import com.dratara.maps.directions.translation.image.ImageTranslationActivity;
import com.dratara.maps.directions.translation.text.TextTranslationActivity;
import com.dratara.maps.directions.translation.voice.VoiceTranslationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gps.brasil.mapas.directions.online.R;

@RunWith(RobolectricTestRunner.class)
public class TranslationDashActivityTest {

    @Test
    public void tilesOpenVoiceImageTextAndHistory() {
        Activity dash = Robolectric.buildActivity(TranslationDashActivity.class).setup().get();
        int[] tiles = {R.id.translate_voice, R.id.translate_image, R.id.translate_text, R.id.translate_history};
        Class<?>[] screens = {VoiceTranslationActivity.class, ImageTranslationActivity.class,
                TextTranslationActivity.class, TranslationHistoryActivity.class};
        int[] colours = {R.color.translate_voice_color, R.color.translate_image_color,
                R.color.translate_text_color, R.color.translate_history_color};
        for (int i = 0; i < tiles.length; i++) {
            // Each tile's icon takes the colour its layout gives it.
            ImageView icon = dash.findViewById(tiles[i]).findViewById(R.id.icon);
            // Compares the icon's tint list default colour with the colour resource resolved
            // against the dashboard's theme.
            assertEquals(dash.getColor(colours[i]), icon.getImageTintList().getDefaultColor());
            dash.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // launch its own click caused.
            assertEquals(screens[i].getName(), shadowOf(dash).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
