/*
 * Exercises the directions and traffic screens through their embedded map and autocomplete search.
 * mapOf reaches the SupportMapFragment nested inside a screen's fragment. search drives the
 * autocomplete activity that the screen starts for a result, then hands its result back so the
 * screen can add a marker, move the camera and fill the place card. Both screens use the view ids
 * these helpers rely on.
 */
package com.dratara.maps.directions.feature.directions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dratara.maps.directions.feature.detail.NewPlaceDetailActivity;
import com.dratara.maps.directions.feature.traffic.TrafficActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import gps.brasil.mapas.directions.online.R;

@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {

    private static GoogleMap mapOf(AppCompatActivity activity, int hostId) {
        // The map fragment is a child of the screen's host fragment, so it is looked up in the
        // host's child fragment manager.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(hostId);
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) host.getChildFragmentManager().findFragmentById(R.id.mapContainer)).getMapAsync(m -> map[0] = m);
        // Idling runs the getMapAsync callback; map[0] is set only after that.
        ShadowLooper.idleMainLooper();
        return map[0];
    }

    /** Searches the screen's autocomplete for the query and picks the first place found. */
    private static void search(AppCompatActivity activity, String query) {
        activity.findViewById(R.id.autocomplete_fragment).performClick();
        // Clicking the autocomplete view starts the picker for a result, and the shadow hands back
        // that intent.
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        AutocompleteActivity picker = Robolectric.buildActivity(AutocompleteActivity.class, search.intent).setup().get();
        // The picker's content is a column whose child 0 is the query field and child 1 the result
        // list.
        LinearLayout column = (LinearLayout) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) column.getChildAt(0)).setText(query);
        ListView rows = (ListView) column.getChildAt(1);
        // Clicks row 0, the first place found for the query, passing no row view.
        rows.performItemClick(null, 0, 0);
        // The picker's result intent is delivered to the screen as RESULT_OK for the same request,
        // as the system would do when the picker finishes.
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Idling runs anything the result handling posted to the main thread before the asserts
        // read the map and card.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void searchedPlaceGetsMarkerAndCardAndTheCardOpensItsDetail() {
        DirectionsActivity activity = Robolectric.buildActivity(DirectionsActivity.class).setup().get();
        GoogleMap map = mapOf(activity, R.id.directions_fragment);

        search(activity, "eiffel paris");

        Marker marker = map.getMarkers().get(0);
        assertEquals("Eiffel Tower", marker.getTitle());
        // The camera centres on the place, at latitude 48.8584, with zoom 15.
        assertEquals(48.8584, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(15f, map.getCameraPosition().zoom, 0f);
        View card = activity.findViewById(R.id.placesBottomCard);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("Eiffel Tower", ((TextView) activity.findViewById(R.id.locationName)).getText().toString());
        assertEquals(4.7f, ((android.widget.RatingBar) activity.findViewById(R.id.locationRating)).getRating(), 0.01f);

        // Tapping the card opens the new detail screen with the searched Place under KEY_PLACE.
        card.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewPlaceDetailActivity.class.getName(), detail.getComponent().getClassName());
        Place place = detail.getParcelableExtra("KEY_PLACE");
        assertTrue(place.getAddress().startsWith("Champ de Mars"));
    }

    @Test
    public void mapTypeMenuAndMyLocationButtonDriveTheMap() {
        DirectionsActivity activity = Robolectric.buildActivity(DirectionsActivity.class).setup().get();
        GoogleMap map = mapOf(activity, R.id.directions_fragment);
        // Traffic starts off on the directions map.
        assertFalse(map.isTrafficEnabled());

        activity.findViewById(R.id.maptypeFab).performClick();
        DirectionsFragment fragment = (DirectionsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.directions_fragment);
        // After the fab click, map-type choices go straight to the fragment's onMenuItemClick as
        // fake items that carry the menu ids.
        fragment.onMenuItemClick(new RoboMenuItem(R.id.satellite));
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        fragment.onMenuItemClick(new RoboMenuItem(R.id.terrain));
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, map.getMapType());

        // Fine location is granted and a GPS fix is stored before the tap, so the button has a
        // location to move the camera to.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-22.9519);
        here.setLongitude(-43.2105);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        activity.findViewById(R.id.myLocationFab).performClick();
        ShadowLooper.idleMainLooper();

        // The tap enables the my-location layer and moves the camera to the fix at zoom 17 and
        // tilt 60.
        assertTrue(map.isMyLocationEnabled());
        assertEquals(-43.2105, map.getCameraPosition().target.longitude, 1e-6);
        assertEquals(17f, map.getCameraPosition().zoom, 0f);
        assertEquals(60f, map.getCameraPosition().tilt, 0f);
    }

    @Test
    public void trafficScreenShowsTheTrafficLayerAndTheSearchedPlacesRating() {
        TrafficActivity activity = Robolectric.buildActivity(TrafficActivity.class).setup().get();
        // The traffic screen turns the traffic layer on. The same search helper works here because
        // this screen reuses the autocomplete and card ids.
        assertTrue(mapOf(activity, R.id.traffic_fragment).isTrafficEnabled());
        search(activity, "big ben");
        assertEquals(4.6f, ((android.widget.RatingBar) activity.findViewById(R.id.locationRating)).getRating(), 0.01f);
    }
}
