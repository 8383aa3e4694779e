/*
 * Checks the maps hub, tools hub, more-apps and about screens. assertButtonsStart builds a hub,
 * taps each given button in order and matches each started activity against the screen at the same
 * index. The other tests check store-listing intents, closing, and the about texts.
 */
package com.dratara.maps.directions.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dratara.maps.directions.about.AboutActivity;
import com.dratara.maps.directions.feature.MapsHomeActivity;
import com.dratara.maps.directions.feature.ToolsHomeActivity;
import com.dratara.maps.directions.feature.compass.CompassActivity;
import com.dratara.maps.directions.feature.directions.DirectionsActivity;
import com.dratara.maps.directions.feature.moreApps.MoreAppsActivity;
import com.dratara.maps.directions.feature.nearme.NearmeActivity;
import com.dratara.maps.directions.feature.optimizer.OptimizerActivity;
import com.dratara.maps.directions.feature.speed.SpeedActivity;
import com.dratara.maps.directions.feature.traffic.TrafficActivity;
import com.dratara.maps.directions.tips.view.TipCalculatorActivity;
import com.dratara.maps.directions.translation.TranslationDashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gps.brasil.mapas.directions.online.R;

@RunWith(RobolectricTestRunner.class)
public class HubsTest {

    /**
     * buttons[i] pairs with screens[i], so screens needs at least as many entries as buttons; any
     * extra screen goes unchecked.
     */
    private static void assertButtonsStart(Class<? extends Activity> hub, int[] buttons, Class<?>... screens) {
        Activity activity = Robolectric.buildActivity(hub).setup().get();
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // Taking the next started intent right after each click removes it, so the next
            // button's check sees only its own start.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void mapsAndToolsHubsStartTheirScreens() {
        assertButtonsStart(MapsHomeActivity.class,
                new int[]{R.id.home_directions, R.id.home_traffic, R.id.home_nearme, R.id.home_route_planner},
                DirectionsActivity.class, TrafficActivity.class, NearmeActivity.class, OptimizerActivity.class);
        assertButtonsStart(ToolsHomeActivity.class,
                new int[]{R.id.home_compass, R.id.home_speed, R.id.home_translate, R.id.home_tip_calculator},
                CompassActivity.class, SpeedActivity.class, TranslationDashActivity.class, TipCalculatorActivity.class);
    }

    @Test
    public void moreAppsOpensStoreListingsAndCloses() {
        Activity more = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        int[] apps = {R.id.app_wall_papers, R.id.app_translation, R.id.app_quotes, R.id.app_bible};
        String[] ids = {"com.i18apps.live.wallpapers", "translation.text.image.voice.all.languages",
                "com.i18apps.top.quotes.free", "com.i18apps.top.bible.verses.free"};
        for (int i = 0; i < apps.length; i++) {
            // Each app button opens a store listing: the intent targets the store app package,
            // with a details URL carrying the app id at the same index.
            more.findViewById(apps[i]).performClick();
            Intent store = shadowOf(more).getNextStartedActivity();
            assertEquals("com.android.vending", store.getPackage());
            assertEquals("https://play.google.com/store/apps/details?id=" + ids[i], store.getDataString());
        }
        // Close finishes the activity.
        more.findViewById(R.id.closeButton).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Name and version are read from the about screen's TextViews.
        assertEquals("GPS Maps Directions", ((TextView) about.findViewById(R.id.about_name)).getText().toString());
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
    }
}
