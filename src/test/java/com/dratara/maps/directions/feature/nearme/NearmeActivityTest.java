/*
 * Robolectric tests for the nearby-places screen. The first test opens the activity and lets the
 * main looper settle. It then checks that tapping a category tile in the grid fires a view intent,
 * aimed at a maps package, that carries a geo search query. The second test grants fine location
 * and stores a last fix, then closes the screen before the looper runs. Any location work queued
 * at start therefore lands on a destroyed activity, and the test only requires that nothing
 * throws.
 */
package com.dratara.maps.directions.feature.nearme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import gps.brasil.mapas.directions.online.R;

@RunWith(RobolectricTestRunner.class)
public class NearmeActivityTest {

    @Test
    public void categoryTileAsksTheMapsAppToSearchThatCategory() {
        NearmeActivity activity = Robolectric.buildActivity(NearmeActivity.class).setup().get();
        // Running pending main-looper tasks lets the grid's adapter fill and lay out, so view
        // holders exist for the click below.
        ShadowLooper.idleMainLooper();
        RecyclerView grid = activity.findViewById(R.id.nearbyRecycler);
        // The grid is expected to hold 33 tiles; a change to the category list must update this
        // count.
        assertEquals(33, grid.getAdapter().getItemCount());

        // Position 1 is the tile whose query is Bank, as the URI below shows;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this tile
        // must be on screen.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // A geo URI at 0,0 with a q parameter asks for a text search rather than a fixed point.
        assertEquals("geo:0,0?q=Bank", intent.getData().toString());
        assertEquals("com.google.android.apps.maps", intent.getPackage());
    }

    @Test
    public void locationArrivingAfterTheScreenClosedIsIgnored() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-22.9519);
        here.setLongitude(-43.2105);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Only create and start run, so any location request made at start is still pending when
        // the screen is torn down next.
        ActivityController<NearmeActivity> screen = Robolectric.buildActivity(NearmeActivity.class).create().start();
        screen.stop().destroy();
        // Idling after destroy delivers callbacks still queued for the closed screen; the test
        // passes as long as none of them throws.
        ShadowLooper.idleMainLooper();
        assertTrue(screen.get().isDestroyed());
    }
}
