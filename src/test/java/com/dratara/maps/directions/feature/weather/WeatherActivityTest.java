/*
 * Robolectric tests for the weather and forecast screens, run against one WeatherServer whose
 * address is passed through the weather.url system property. The server records every exchange, so
 * tests compare what the screens show with the JSON it actually returned. They also count requests
 * per path before and after an action. locate optionally grants permission and stores a last GPS
 * fix, and await polls the main looper until a condition holds.
 */
package com.dratara.maps.directions.feature.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import app.util.PrefsManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import servers.WeatherServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import gps.brasil.mapas.directions.online.R;

@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {
    /**
     * Static and shared by every test in the class, so request counts are taken against a value
     * read before each action rather than from zero.
     */
    private static WeatherServer server;

    /**
     * Runs before any test, so the property is already set when any screen opens.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WeatherServer();
        System.setProperty("weather.url", server.url());
    }

    private static void locate(boolean granted, double lat, double lon) {
        // When granted is false the permission stays ungranted, which the denial test relies on; a
        // fix is stored either way.
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 passes of 10 ms, about five seconds, after which the assertion fails if the
        // condition still does not hold.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the last exchange whose request starts with the path, or null if none matches; later
     * matches overwrite earlier ones.
     */
    private static WeatherServer.Exchange last(String path) {
        List<WeatherServer.Exchange> all = server.exchanges();
        WeatherServer.Exchange found = null;
        for (WeatherServer.Exchange exchange : all) {
            if (exchange.request.startsWith(path)) {
                found = exchange;
            }
        }
        return found;
    }

    private static long count(String path) {
        // Counts matching exchanges across the whole class run, not just the current test.
        return server.exchanges().stream().filter(exchange -> exchange.request.startsWith(path)).count();
    }

    @Test
    public void showsTheComputedWeatherAndATapSwitchesTheUnit() throws Exception {
        List<String> logged = new ArrayList<>();
        // Collects messages logged through java.util.logging under the okhttp3 name, so the test
        // can check that none of them contains the key parameter.
        Logger okhttp = Logger.getLogger("okhttp3");
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { logged.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        okhttp.addHandler(handler);
        locate(true, 48.85, 2.35);
        WeatherActivity activity = Robolectric.setupActivity(WeatherActivity.class);
        TextView temperature = activity.findViewById(R.id.temperature);
        // The temperature text is filled once the answer arrives, so a non-empty text marks the
        // end of the request.
        await(() -> temperature.length() > 0);

        WeatherServer.Exchange exchange = last("/data/2.5/weather");
        // The request carries the fix's coordinates as lat and lon, placed just before the appid
        // key.
        assertTrue(exchange.request.contains("lat=48.85&lon=2.35&appid="));
        JsonObject answer = JsonParser.parseString(exchange.response).getAsJsonObject();
        assertEquals(answer.get("name").getAsString(), ((TextView) activity.findViewById(R.id.cityName)).getText().toString());
        // The server gives temp in kelvin; subtracting 273.15 gives Celsius, so 293.15 K is 20 °C,
        // shown as 20°C or, via ×1.8+32, 68°F.
        double celsius = answer.getAsJsonObject("main").get("temp").getAsDouble() - 273.15;
        String c = Math.round(celsius) + "°C";
        String f = Math.round(celsius * 1.8 + 32) + "°F";
        String shown = temperature.getText().toString();
        // The starting unit depends on the stored preference, so either rounded form is accepted.
        assertTrue(shown, shown.equals(c) || shown.equals(f));
        assertEquals(View.GONE, activity.findViewById(R.id.nativeAdView).getVisibility());
        ImageView icon = activity.findViewById(R.id.weatherIcon);
        // The icon loads separately from the text, so it is awaited on its own.
        await(() -> icon.getDrawable() != null);

        activity.findViewById(R.id.weatherContainer).performClick();
        // A tap on the container switches the display to the other unit.
        assertEquals(shown.equals(c) ? f : c, temperature.getText().toString());

        activity.findViewById(R.id.forecastButton).performClick();
        assertEquals(ForecastActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        okhttp.removeHandler(handler);
        // The request URL carries the key; it is not written to the log.
        assertTrue(logged.stream().noneMatch(line -> line.contains("appid=")));
    }

    @Test
    public void anAnswerArrivingAfterTheViewIsGoneIsDropped() throws Exception {
        locate(true, 35.68, 139.69);
        // The baseline count taken against the shared server.
        long before = count("/data/2.5/weather");
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).create().start().resume().get();
        TextView temperature = activity.findViewById(R.id.temperature);
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Detaching the fragment with commitNow removes its view at once, before the weather
        // answer can arrive.
        fragments.beginTransaction().detach(fragments.findFragmentById(R.id.weather_fragment)).commitNow();
        // Waits until the request has reached the server, so an answer is on its way to the
        // detached fragment.
        await(() -> count("/data/2.5/weather") > before);
        // A further 100 rounds of 10 ms give that answer time to be delivered; the temperature
        // view must still be empty afterwards.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, temperature.length());
    }

    @Test
    public void leavingTheForecastBeforeTheLocationArrivesSendsNothing() throws Exception {
        locate(true, 52.52, 13.40);
        long before = count("/data/2.5/forecast");
        // The whole lifecycle, through destroy, runs before the location can arrive.
        Robolectric.buildActivity(ForecastActivity.class).create().start().resume().pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        // Waits 200 ms of real time so that a request sent from a background thread would still be
        // counted.
        Thread.sleep(200);
        assertEquals(before, count("/data/2.5/forecast"));
    }

    @Test
    public void forecastListsOneRowPerEntryInTheChosenUnits() throws Exception {
        locate(true, -33.87, 151.21);
        // Metric off selects imperial units, which the request shows through units=imperial.
        PrefsManager.Companion.get(RuntimeEnvironment.getApplication()).setMetric(false);
        ForecastActivity activity = Robolectric.setupActivity(ForecastActivity.class);
        RecyclerView list = activity.findViewById(R.id.forecastRecycler);
        // The adapter is set only once the answer has been handled, so its presence marks
        // completion.
        await(() -> list.getAdapter() != null);

        WeatherServer.Exchange exchange = last("/data/2.5/forecast");
        assertTrue(exchange.request.endsWith("&units=imperial"));
        JsonObject answer = JsonParser.parseString(exchange.response).getAsJsonObject();
        // One row per entry, as given by the cnt field of the answer.
        assertEquals(answer.get("cnt").getAsInt(), list.getAdapter().getItemCount());
        assertEquals(answer.getAsJsonObject("city").get("name").getAsString(),
            ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());

        // Measuring and laying out at 480 by 800 px creates the visible rows; off-screen rows are
        // not children, so each child's adapter position maps it back to its entry.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertTrue(list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            JsonObject main = answer.getAsJsonArray("list").get(list.getChildAdapterPosition(row))
                .getAsJsonObject().getAsJsonObject("main");
            // The shown value truncates the temperature to an int, so 77.9 gives 77°F.
            int fahrenheit = (int) main.get("temp").getAsDouble();
            assertEquals(fahrenheit + "°F", ((TextView) row.findViewById(R.id.temp)).getText().toString());
            // The hot/cold marks follow the Celsius value of the °F number shown.
            int celsius = (fahrenheit - 32) * 5 / 9;
            // For example, 80°F gives 48 × 5 / 9 = 26 in integer division, above 25, so the mark
            // shows; 50°F gives exactly 10, which is neither, so the mark is hidden.
            assertEquals(celsius > 25 || celsius < 10 ? View.VISIBLE : View.GONE, row.findViewById(R.id.temp_emoji).getVisibility());
        }
    }

    @Test
    public void withLocationDeniedNoRequestIsSent() throws Exception {
        locate(false, 40.71, -74.01);
        // The total exchange count before the screen opens.
        int before = server.exchanges().size();
        WeatherActivity activity = Robolectric.setupActivity(WeatherActivity.class);
        // Without the permission, the screen asks for fine location when it opens.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The denial is delivered by calling the callback directly with request code 10001 and a
        // denied result.
        activity.onRequestPermissionsResult(10001, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_DENIED});
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        // No new exchange reaches the server after the denial.
        assertEquals(before, server.exchanges().size());
    }
}
