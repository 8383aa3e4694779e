/*
 * Checks small shared helpers on Robolectric's fresh application. These are the metric-units
 * preference, Kelvin formatting, the default translation languages and how their codes line up
 * with the languages_list resource, and when location and notification permissions get requested.
 * Robolectric resets preferences and permissions for each test, so the defaults seen are those of
 * a first launch.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.places.LocationPermissions;
import app.weather.TemperatureConverter;
import gps.brasil.mapas.directions.online.R;
import util.LanguagePreferences;

@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {

    @Test
    public void unitsFlagDefaultsToMetricAndKeepsTheSwitch() {
        Context context = RuntimeEnvironment.getApplication();
        // Metric is the default before anything is stored.
        assertTrue(PrefsManager.Companion.get(context).isMetric());
        PrefsManager.Companion.get(context).setMetric(false);
        // The false read back through a second get() shows the switch is kept.
        assertFalse(PrefsManager.Companion.get(context).isMetric());
        // 300 K is 26.85 °C and 80.33 °F: shown rounded
        assertEquals("27°C", TemperatureConverter.formatCelsius(300));
        assertEquals("80°F", TemperatureConverter.formatFahrenheit(300));
    }

    @Test
    public void languagesDefaultToEnglishSpanishInTheOrderOfTheList() {
        Context context = RuntimeEnvironment.getApplication();
        LanguagePreferences languages = LanguagePreferences.INSTANCE;
        assertEquals("en", languages.getSourceLanguage(context));
        assertEquals("es", languages.getTargetLanguage(context));
        // Locale code and locale language default the other way round from source and target.
        assertEquals("es", languages.getLocaleCode(context));
        assertEquals("en", languages.getLocaleLanguage(context));
        String[] names = context.getResources().getStringArray(R.array.languages_list);
        List<String> codes = languages.getLanguages();
        // Equal lengths make the index pairing below cover every entry on both sides.
        assertEquals(names.length, codes.size());
        for (int i = 0; i < names.length; i++) {
            // Names are English display names: where code i is es, index i of the array must read
            // Spanish.
            assertEquals(names[i], new Locale(codes.get(i)).getDisplayLanguage(Locale.ENGLISH));
        }
    }

    @Test
    public void locationPermissionIsRequestedOnlyWhenMissingAndAsked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // With the permission missing and asking off, the result is false and no request is made.
        assertFalse(LocationPermissions.INSTANCE.requestLocationPermission(activity, 999, false));
        assertNull(shadow.getLastRequestedPermission());
        // With asking on, the fine-location request goes out with the given code, but the result
        // is still false because nothing is granted yet.
        assertFalse(LocationPermissions.INSTANCE.requestLocationPermission(activity, 999, true));
        assertEquals(999, shadow.getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadow.getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Once the permission is granted, the method returns true without requesting again, so the
        // last request keeps code 999 rather than 1.
        assertTrue(LocationPermissions.INSTANCE.requestLocationPermission(activity, 1, true));
        assertEquals(999, shadow.getLastRequestedPermission().requestCode);
        // With every permission held, the combined request asks for nothing.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertFalse(LocationPermissions.INSTANCE.requestRequiredPermissions(activity, 2, true));
        // Code 999 still being the last request shows that no request with code 2 went out.
        assertEquals(999, shadow.getLastRequestedPermission().requestCode);
    }
}
