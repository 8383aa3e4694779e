/*
 * Drives the home screen: its tiles, navigation drawer, exit dialog on back and rating dialog.
 * Before each test a fresh HomeActivity is built and its main looper idled for 1 s. assertStarted
 * takes and checks the next activity the screen started, so each click must be followed by exactly
 * one check, in order.
 */
package com.dratara.maps.directions.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.fragment.app.DialogFragment;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.dratara.maps.directions.about.AboutActivity;
import com.dratara.maps.directions.feature.HomeActivity;
import com.dratara.maps.directions.feature.MapsHomeActivity;
import com.dratara.maps.directions.feature.ToolsHomeActivity;
import com.dratara.maps.directions.feature.compass.CompassActivity;
import com.dratara.maps.directions.feature.directions.DirectionsActivity;
import com.dratara.maps.directions.feature.moreApps.MoreAppsActivity;
import com.dratara.maps.directions.feature.nearme.NearmeActivity;
import com.dratara.maps.directions.feature.optimizer.OptimizerActivity;
import com.dratara.maps.directions.feature.speed.SpeedActivity;
import com.dratara.maps.directions.feature.weather.WeatherActivity;
import com.dratara.maps.directions.tips.view.TipCalculatorActivity;
import com.dratara.maps.directions.translation.TranslationDashActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import dialog.PrivacyDialog;
import gps.brasil.mapas.directions.online.R;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private HomeActivity home;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idles 1 s of main-looper time so work posted during start-up runs before a test clicks
        // anything.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private void assertStarted(Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so successive checks see
        // successive starts.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eachTileAndDrawerItemStartsItsScreen() {
        int[] tiles = {R.id.home_maps_home, R.id.home_weather, R.id.home_tools_home, R.id.home_more_apps};
        Class<?>[] tileScreens = {MapsHomeActivity.class, WeatherActivity.class, ToolsHomeActivity.class, MoreAppsActivity.class};
        // Tiles and screens pair by index.
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertStarted(tileScreens[i]);
        }
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Clicks each ImageButton child of the toolbar; the drawer is expected to be open
            // afterwards.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        // the drawer slides as the window is drawn
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        // Twenty rounds of 50 ms idling plus a draw give the drawer 1 s of frames to finish
        // sliding before isDrawerOpen is checked.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            home.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(((DrawerLayout) home.findViewById(R.id.home_drawer)).isDrawerOpen(GravityCompat.START));
        NavigationView drawer = home.findViewById(R.id.home_navigation_view);
        int[] items = {R.id.menu_about, R.id.menu_compass, R.id.menu_directions, R.id.menu_near_me, R.id.menu_weather,
                R.id.menu_route_planner, R.id.menu_speed, R.id.menu_translate, R.id.menu_tip_calc};
        Class<?>[] itemScreens = {AboutActivity.class, CompassActivity.class, DirectionsActivity.class, NearmeActivity.class,
                WeatherActivity.class, OptimizerActivity.class, SpeedActivity.class, TranslationDashActivity.class,
                TipCalculatorActivity.class};
        // Matching the menu size means the pairs below cover all of the menu's items.
        assertEquals(items.length, drawer.getMenu().size());
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction returns true only when the item was handled.
            assertTrue(drawer.getMenu().performIdentifierAction(items[i], 0));
            assertStarted(itemScreens[i]);
        }
    }

    private Dialog showExitDialog() {
        // Back on home is expected to show the exit dialog fragment tagged EXIT_DIALOG rather than
        // close the screen.
        home.onBackPressed();
        // Idling lets the fragment transaction commit, so the tag lookup finds it.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("EXIT_DIALOG")).getDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backShowsTheExitDialog() {
        Dialog dialog = showExitDialog();
        // The dialog's native ad view stays GONE here.
        assertEquals(View.GONE, dialog.findViewById(R.id.nativeAdView).getVisibility());
        dialog.findViewById(R.id.rateus).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("com.android.vending", store.getPackage());
        // Rate us opens the store app's listing for this app's own package.
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), store.getDataString());

        // No dismisses the dialog and leaves home running. Yes, on a freshly shown dialog,
        // finishes it.
        dialog.findViewById(R.id.no).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        showExitDialog().findViewById(R.id.yes).performClick();
        assertTrue(home.isFinishing());
    }

    private RatingDialog rate(float stars) {
        home.findViewById(R.id.home_rateus).performClick();
        // The rating dialog is taken as the latest dialog shown after tapping home_rateus.
        RatingDialog rating = (RatingDialog) ShadowDialog.getLatestDialog();
        rating.getRatingBarView().setRating(stars);
        return rating;
    }

    @Test
    public void ratingAtTheThresholdThanksAndBelowAsksForFeedback() {
        // Four stars, at the threshold, leads to a PrivacyDialog being shown on top.
        rate(4f);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Three stars, below the threshold, keeps the rating dialog open with its feedback field
        // visible.
        RatingDialog rating = rate(3f);
        assertTrue(rating.isShowing());
        EditText feedback = rating.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_feedback);
        assertEquals(View.VISIBLE, feedback.getVisibility());
        feedback.setText("Needs offline maps");
        // Submitting closes the dialog and logs the text under tag Logger, prefixed with
        // rating_feedback: and a space.
        rating.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_button_feedback_submit).performClick();
        assertFalse(rating.isShowing());
        assertTrue(ShadowLog.getLogsForTag("Logger").stream()
                .anyMatch(l -> l.msg.equals("rating_feedback: Needs offline maps")));
    }
}
