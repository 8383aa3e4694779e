/*
 * Robolectric tests for the route planner and its edit screen, which share a RouteStore holding
 * start, end and stops across activities. Helpers drive the places autocomplete picker, poll the
 * main looper for background results, fetch the GoogleMap from the nested map fragment and sort
 * markers by icon. One test builds a route in the editor and checks that it is stored and drawn.
 * Another seeds the store, points the planner at a local DirectionsServer through the
 * directions.url system property, and checks the optimized order, leg times, markers and
 * navigation intent. The rest check that late answers are dropped and that optimize stays hidden
 * without an end.
 */
package com.dratara.maps.directions.feature.optimizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.maps.directions.feature.optimizer.edit.EditRouteActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.places.api.PlaceList;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.model.RoutePlace;
import app.route.RouteStore;
import gps.brasil.mapas.directions.online.R;
import servers.DirectionsServer;

@RunWith(RobolectricTestRunner.class)
public class RoutePlannerTest {

    /**
     * Clears directions.url after each test so an address set for one test's server, closed by
     * then, does not carry into the next test.
     */
    @After
    public void clearUrl() {
        System.clearProperty("directions.url");
    }

    /** Answers the places picker the host started with the first place found for the query. */
    private static void pick(Activity host, String query) {
        // getNextStartedActivityForResult consumes the pending request, so each call to pick must
        // follow exactly one click that opened the picker.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        AutocompleteActivity picker = Robolectric.buildActivity(AutocompleteActivity.class, request.intent).setup().get();
        // The picker's views are found by position: child 0 of the content root is the layout,
        // whose child 0 is the query field and child 1 the results list.
        ViewGroup screen = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) screen.getChildAt(0)).setText(query);
        ((ListView) screen.getChildAt(1)).performItemClick(null, 0, 0);
        // Returning the picker's result code and intent under the original request intent runs the
        // host's result handling as if the picker had finished.
        shadowOf(host).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Lets background work (HTTP, list diffing) hand its results to the main looper. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times with 50 ms sleeps, about five seconds, and returns quietly on
        // timeout, so callers assert the condition themselves afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Each pass runs the tasks that background threads posted to the main looper
            // meanwhile, which is how their results reach the views.
            ShadowLooper.idleMainLooper();
        }
    }

    private static GoogleMap map(OptimizerActivity planner) {
        Fragment fragment = planner.getSupportFragmentManager().findFragmentById(R.id.optimizer_fragment);
        // A one-element array lets the lambda store the map, since a captured local must be
        // effectively final.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.mapContainer)).getMapAsync(m -> map[0] = m);
        // getMapAsync delivers its callback through the main looper, so idling here fills map[0];
        // without it the method would return null.
        ShadowLooper.idleMainLooper();
        return map[0];
    }

    private static List<String> titles(GoogleMap map, int icon) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            // Markers are told apart by the drawable id of their icon, for example
            // ic_opt_marker_start for the start pin; titles keep the order getMarkers gives.
            if (marker.getIcon().getResourceId() == icon) {
                titles.add(marker.getTitle());
            }
        }
        return titles;
    }

    private static RoutePlace place(String id) {
        // Builds a RoutePlace from a fixed PlaceList entry, so tests can seed the store with known
        // ids, coordinates and names.
        PlaceList.Entry entry = PlaceList.byId(id);
        return new RoutePlace(entry.id, entry.lat, entry.lng, entry.name, entry.address);
    }

    /** Location granted with a last fix, so the planner draws the stored route when it opens. */
    private static ActivityController<OptimizerActivity> openPlannerWithLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-22.95);
        fix.setLongitude(-43.2);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // setup runs create through resume, so the planner sees the granted permission and the
        // last fix while it opens.
        ActivityController<OptimizerActivity> planner = Robolectric.buildActivity(OptimizerActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return planner;
    }

    @Test
    public void editedRouteIsStoredAndDrawn() throws Exception {
        // This planner opens with no permission granted and no fix set; the route is drawn only
        // after the editor returns.
        OptimizerActivity planner = Robolectric.buildActivity(OptimizerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        planner.findViewById(R.id.editFab).performClick();
        // The edit intent is kept so that the cancelled result can later be returned under the
        // same request.
        Intent edit = shadowOf(planner).getNextStartedActivityForResult().intent;
        EditRouteActivity editor = Robolectric.buildActivity(EditRouteActivity.class, edit).setup().get();

        editor.findViewById(R.id.startContainer).performClick();
        // "Christ" is a partial query; the picker answers with the first match,
        // christ-the-redeemer according to the store check below.
        pick(editor, "Christ");
        editor.findViewById(R.id.endContainer).performClick();
        pick(editor, "Sugarloaf");
        // The first stop comes through the add-stops button and the second through the add-more
        // link, so both entry points are used.
        editor.findViewById(R.id.btn_add_stops).performClick();
        pick(editor, "Selar");
        editor.findViewById(R.id.tv_add_more).performClick();
        pick(editor, "Copacabana");
        assertEquals(PlaceList.byId("christ-the-redeemer").address,
            ((TextView) editor.findViewById(R.id.et_home_address)).getText().toString());
        RecyclerView stops = editor.findViewById(R.id.rv_stops);
        // The stop list's adapter updates after background diffing, so its count is polled before
        // the assertion.
        waitFor(() -> stops.getAdapter().getItemCount() == 2);
        assertEquals(2, stops.getAdapter().getItemCount());
        editor.findViewById(R.id.btn_done).performClick();
        // Done stores the route and finishes the editor; the checks below read it back through a
        // fresh RouteStore instance.
        assertTrue(editor.isFinishing());

        RouteStore store = new RouteStore(planner.getApplicationContext());
        assertEquals("christ-the-redeemer", store.getStart().getId());
        assertEquals("sugarloaf-mountain", store.getEnd().getId());
        assertEquals("selaron-steps", store.getStops().get(0).getId());
        assertEquals("copacabana-beach", store.getStops().get(1).getId());

        // Even RESULT_CANCELED with no data makes the planner draw the stored route, as the marker
        // checks below show.
        shadowOf(planner).receiveResult(edit, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        GoogleMap map = map(planner);
        assertEquals(Arrays.asList("Christ the Redeemer"), titles(map, R.drawable.ic_opt_marker_start));
        assertEquals(Arrays.asList("Sugarloaf Mountain"), titles(map, R.drawable.ic_opt_marker_end));
        // Stop markers keep the order in which the stops were added: Selarón before Copacabana.
        assertEquals(Arrays.asList("Escadaria Selarón", "Copacabana Beach"), titles(map, R.drawable.ic_opt_marker_stop));
        // With start, end and stops stored, the optimize button is shown.
        assertEquals(View.VISIBLE, planner.findViewById(R.id.btn_optimize).getVisibility());

        // A stored stop picked again after reopening the editor stays one row.
        planner.findViewById(R.id.editFab).performClick();
        EditRouteActivity reopened = Robolectric.buildActivity(EditRouteActivity.class,
            shadowOf(planner).getNextStartedActivityForResult().intent).setup().get();
        reopened.findViewById(R.id.tv_add_more).performClick();
        pick(reopened, "Selar");
        // Picking Selarón again leaves the store at two stops rather than three.
        assertEquals(2, store.getStops().size());
        RecyclerView again = reopened.findViewById(R.id.rv_stops);
        // The list already holds two rows, so a poll on a count of two would end at once; a fixed
        // wait gives any extra row time to appear before the check.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(2, again.getAdapter().getItemCount());
    }

    /**
     * The h900dp qualifier makes the screen 900dp tall, where the test expects all four route rows
     * to be laid out as children.
     */
    @Test
    @Config(qualifiers = "h900dp")
    public void optimizeShowsTheServersOrderMarkersAndLegs() throws Exception {
        // Seeding the store before the planner opens means it draws this route at once.
        RouteStore store = new RouteStore(RuntimeEnvironment.getApplication());
        store.saveStart(place("christ-the-redeemer"));
        store.saveEnd(place("sugarloaf-mountain"));
        store.saveStops(Arrays.asList(place("selaron-steps"), place("copacabana-beach")));
        // try-with-resources closes the local server when the test ends.
        try (DirectionsServer server = DirectionsServer.start()) {
            // The planner sends its directions request to this address, and the server records the
            // query and its answer for the checks below.
            System.setProperty("directions.url", server.url());
            OptimizerActivity planner = openPlannerWithLocation().get();
            View optimize = planner.findViewById(R.id.btn_optimize);
            assertEquals(View.VISIBLE, optimize.getVisibility());
            optimize.performClick();

            RecyclerView rows = planner.findViewById(R.id.rv_stops);
            // Four rows means start, both stops and end once the answer is applied.
            waitFor(() -> rows.getAdapter().getItemCount() == 4);
            // Advances the main looper clock by two seconds so that delayed tasks queued after the
            // answer run before the checks.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

            Map<String, String> query = server.lastQuery();
            assertEquals("place_id:christ-the-redeemer", query.get("origin"));
            assertEquals("place_id:sugarloaf-mountain", query.get("destination"));
            // Waypoints start with optimize:true, followed by the place ids joined by pipes in
            // stored order.
            assertEquals("optimize:true|place_id:selaron-steps|place_id:copacabana-beach", query.get("waypoints"));
            // The key parameter must be present and not empty.
            assertFalse(query.get("key").isEmpty());

            // Leg durations are read from the server's actual answer, so the row checks follow
            // whatever it returned.
            JsonArray legs = server.lastAnswer().getAsJsonArray("routes").get(0).getAsJsonObject().getAsJsonArray("legs");
            // The answer reorders the stops: Copacabana now comes before Selarón, unlike the
            // stored order.
            List<String> names = Arrays.asList("Christ the Redeemer", "Copacabana Beach", "Escadaria Selarón", "Sugarloaf Mountain");
            assertEquals(4, rows.getChildCount());
            for (int i = 0; i < 4; i++) {
                View row = rows.getChildAt(i);
                assertEquals(names.get(i), ((TextView) row.findViewById(R.id.tv_location_title)).getText().toString());
                // Row 0 is the start and shows "Start"; row i shows the duration text of leg i−1,
                // so row 1 shows the leg from start to Copacabana.
                String time = i == 0 ? "Start"
                    : legs.get(i - 1).getAsJsonObject().getAsJsonObject("duration").get("text").getAsString();
                assertEquals(time, ((TextView) row.findViewById(R.id.tv_location_time)).getText().toString());
            }

            GoogleMap map = map(planner);
            // Stop markers are numbered by optimized position: ic_opt_marker_1 for the first stop,
            // ic_opt_marker_2 for the second.
            assertEquals(Arrays.asList("Copacabana Beach"), titles(map, R.drawable.ic_opt_marker_1));
            assertEquals(Arrays.asList("Escadaria Selarón"), titles(map, R.drawable.ic_opt_marker_2));
            // Three polylines: one per leg between the four points.
            assertEquals(3, map.getPolylines().size());
            View mapSection = planner.findViewById(R.id.mapSection);
            // After optimizing, the map section's height is set to half of its parent.
            assertEquals(0.5f, ((ConstraintLayout.LayoutParams) mapSection.getLayoutParams()).matchConstraintPercentHeight, 0f);
            // Once the route is optimized, the optimize button is hidden.
            assertEquals(View.GONE, optimize.getVisibility());

            // Tapping a row moves the camera to that place; row 2 is Selarón, near latitude
            // −22.9153.
            rows.getChildAt(2).performClick();
            assertEquals(-22.9153, map.getCameraPosition().target.latitude, 1e-4);
            rows.getChildAt(2).findViewById(R.id.btn_map).performClick();
            Intent navigation = shadowOf(planner).getNextStartedActivity();
            assertNotNull(navigation);
            assertEquals("com.google.android.apps.maps", navigation.getPackage());
            // The navigation URI begins with the encoded name followed by a comma and a space,
            // with the address after it.
            assertTrue(navigation.getData().toString().startsWith("google.navigation:q=" + Uri.encode("Escadaria Selarón, ")));
        }
    }

    @Test
    public void answersArrivingAfterThePlannerClosedAreDropped() throws Exception {
        RouteStore store = new RouteStore(RuntimeEnvironment.getApplication());
        store.saveStart(place("christ-the-redeemer"));
        store.saveEnd(place("sugarloaf-mountain"));
        // A crash in the drawing coroutine reaches the main thread's handler, not the test.
        List<Throwable> crashes = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try (DirectionsServer server = DirectionsServer.start()) {
            System.setProperty("directions.url", server.url());
            ActivityController<OptimizerActivity> planner = openPlannerWithLocation();
            // Optimize sends a request to the server, and the location button is tapped too, so
            // both actions are still in flight when the planner is destroyed.
            planner.get().findViewById(R.id.btn_optimize).performClick();
            planner.get().findViewById(R.id.myLocationFab).performClick();
            // Full teardown happens before any answer arrives.
            planner.pause().stop().destroy();
            // Waits until the server has answered, so the response is delivered to a destroyed
            // planner.
            waitFor(() -> server.lastAnswer() != null);
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
        } finally {
            // The finally block resets the handler so that later tests on this thread are not
            // affected.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        // Comparing with an empty list prints any collected throwables in the failure message.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void withoutDestinationOptimizeStaysHidden() {
        RouteStore store = new RouteStore(RuntimeEnvironment.getApplication());
        store.saveStart(place("christ-the-redeemer"));
        store.saveStops(Arrays.asList(place("selaron-steps")));
        // The store has a start and one stop but no end.
        OptimizerActivity planner = openPlannerWithLocation().get();
        assertEquals(View.GONE, planner.findViewById(R.id.btn_optimize).getVisibility());
        // The stop list is hidden as well as the optimize button.
        assertEquals(View.GONE, planner.findViewById(R.id.rv_stops).getVisibility());
    }
}
