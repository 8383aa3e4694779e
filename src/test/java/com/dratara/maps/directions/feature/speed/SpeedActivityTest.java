/*
 * Robolectric test of the speed screen. With fine location granted and GPS enabled, a simulated
 * fix must move the gauge in miles per hour and fill in the altitude and position texts. Turning
 * GPS off must then open the location settings.
 */
package com.dratara.maps.directions.feature.speed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import com.github.anastr.speedviewlib.PointerSpeedometer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import gps.brasil.mapas.directions.online.R;

@RunWith(RobolectricTestRunner.class)
public class SpeedActivityTest {

    @Test
    public void gpsFixMovesTheGaugeInMphAndShowsAltitudeAndPosition() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled before the activity opens; the test turns it off later to check the
        // settings prompt.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SpeedActivity activity = Robolectric.setupActivity(SpeedActivity.class);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setSpeed(10f); // 36 km/h
        fix.setAltitude(812.5);
        fix.setLatitude(-23.5);
        fix.setLongitude(-46.625);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to the registered listeners; idling then runs the
        // resulting UI updates on the main thread.
        shadowOf(locations).simulateLocation(fix);
        ShadowLooper.idleMainLooper();

        PointerSpeedometer gauge = activity.findViewById(R.id.speedView);
        // 10 m/s is 36 km/h, and 36 × 0.621371 gives about 22.369 mph, the gauge value checked to
        // within 0.0001.
        assertEquals(36 * 0.621371f, gauge.getSpeed(), 0.0001f);
        // The altitude text joins the altitude value and an "m" unit.
        assertEquals("812.5 m", ((TextView) activity.findViewById(R.id.altitudeText)).getText().toString());
        // Latitude and longitude are joined by " , ".
        assertEquals("-23.5 , -46.625", ((TextView) activity.findViewById(R.id.latLong)).getText().toString());

        // Switching GPS off sends the user to the location settings.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Idling delivers the provider change to the screen, which responds by starting the
        // settings activity.
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
            shadowOf(activity).getNextStartedActivity().getAction());
    }
}
