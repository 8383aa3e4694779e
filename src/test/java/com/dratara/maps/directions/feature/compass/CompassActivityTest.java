/*
 * Feeds fixed accelerometer and magnetometer readings to the compass screen. It checks that the
 * dial's rotation animation ends turned opposite to the heading. It also checks that the ad
 * container is hidden and the activity keeps running.
 */
package com.dratara.maps.directions.feature.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import gps.brasil.mapas.directions.online.R;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {

    @Test
    public void dialTurnsAgainstTheHeadingWhileTheBannerAnswersNoFill() {
        ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class);
        SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);
        // Both sensors are added to the shadow SensorManager before setup(), so they already exist
        // when the activity is created and resumed.
        CompassActivity activity = controller.setup().get();
        ShadowLooper.idleMainLooper();

        // Lying flat with the top pointing east: north lies to the device's left (-x).
        for (int i = 0; i < 200; i++) {
            // Each round sends one accelerometer sample and then one magnetometer sample.
            // Repeating the same pair 200 times leaves one steady heading.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {0f, 0f, 9.81f}).build());
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetometer).setValues(new float[] {-20f, 0f, -40f}).build());
        }

        View dial = activity.findViewById(R.id.mainImageDial);
        Animation rotation = dial.getAnimation();
        assertNotNull(rotation);
        // Gives the animation a 100×100 view and parent to work out its sizes from.
        rotation.initialize(100, 100, 100, 100);
        Transformation end = new Transformation();
        // Sampling 10 s after the start takes the animation to its end state, as long as it runs
        // shorter than that.
        rotation.getTransformation(rotation.getStartTime() + 10_000L, end);
        float[] tip = {50f, 0f};
        end.getMatrix().mapPoints(tip);
        // Measures the clockwise angle from straight up of the mapped top centre (50, 0) about the
        // centre. Turned by -90° it lands at (0, 50), so atan2(-50, 0) gives -90°: the dial turned
        // against an east heading of +90°.
        double degrees = Math.toDegrees(Math.atan2(tip[0] - 50f, 50f - tip[1]));
        assertEquals(-90.0, degrees, 1.0);

        View adContainer = activity.findViewById(R.id.adContainer);
        assertEquals(View.GONE, adContainer.getVisibility());
        assertFalse(activity.isFinishing());
    }
}
