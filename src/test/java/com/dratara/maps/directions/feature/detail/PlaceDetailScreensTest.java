/*
 * Opens the two place-detail screens with a Place in the KEY_PLACE extra, and checks their
 * navigation buttons and the old screen's map. Driving goes to the maps app through a
 * google.navigation URI whose q is the name and address joined by a comma. Without an app that
 * resolves it, walking falls back to a web URI with destination and travelmode parameters.
 */
package com.dratara.maps.directions.feature.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.libraries.places.api.PlaceList;
import com.google.android.libraries.places.api.model.Place;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import gps.brasil.mapas.directions.online.R;

@RunWith(RobolectricTestRunner.class)
public class PlaceDetailScreensTest {

    private static Intent withPlace(Class<?> screen) {
        // Builds the place from the list entry with id masp, requesting every Place.Field.
        Place place = Place.of(PlaceList.byId("masp"), Arrays.asList(Place.Field.values()));
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("KEY_PLACE", place);
    }

    @Test
    public void driveButtonStartsNavigationInDrivingMode() {
        NewPlaceDetailActivity activity = Robolectric.buildActivity(NewPlaceDetailActivity.class,
            withPlace(NewPlaceDetailActivity.class)).setup().get();
        assertEquals("São Paulo Museum of Art", ((TextView) activity.findViewById(R.id.locationName)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.locationRating).getVisibility());

        activity.findViewById(R.id.fabNavigateDrive).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The query is Uri.encode of name, comma and address, followed by &mode=d for driving. The
        // intent is addressed to the maps app package.
        assertEquals("google.navigation:q=" + Uri.encode("São Paulo Museum of Art, Av. Paulista, 1578 - Bela Vista, São Paulo - SP, 01310-200, Brazil") + "&mode=d",
            intent.getData().toString());
        assertEquals("com.google.android.apps.maps", intent.getPackage());
    }

    /** The destination a navigation app reads from the intent: q up to the next '&', decoded. */
    private static String destination(Intent navigation) {
        return Uri.parse("x://maps?" + navigation.getData().getEncodedSchemeSpecificPart()).getQueryParameter("q");
    }

    @Test
    public void bothDetailScreensNavigateToANameWithAnAmpersandAndHash() {
        // Writes the values in the order Place.CREATOR reads them. As the expected destination
        // shows, the name is the second string and the address the third.
        Parcel parcel = Parcel.obtain();
        parcel.writeString("pub");
        parcel.writeString("Fish & Chips #2");
        parcel.writeString("1 Pier St");
        parcel.writeValue(new double[] {-22.9, -43.2});
        parcel.writeValue(null);
        // Rewinds so createFromParcel reads from the first value written.
        parcel.setDataPosition(0);
        Place place = Place.CREATOR.createFromParcel(parcel);
        for (Class<? extends Activity> screen : Arrays.asList(NewPlaceDetailActivity.class, PlaceDetailActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen,
                new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("KEY_PLACE", place)).setup().get();
            activity.findViewById(R.id.fabNavigateDrive).performClick();
            // Encoded, the pair gives q=Fish%20%26%20Chips%20%232%2C%201%20Pier%20St&mode=d.
            // Unencoded, q would stop at the & after Fish, and the # would start a fragment.
            assertEquals("Fish & Chips #2, 1 Pier St", destination(shadowOf(activity).getNextStartedActivity()));
        }
    }

    @Test
    public void oldDetailScreenMarksThePlaceOnItsMap() {
        PlaceDetailActivity activity = Robolectric.buildActivity(PlaceDetailActivity.class,
            withPlace(PlaceDetailActivity.class)).setup().get();
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        ShadowLooper.idleMainLooper();

        // The first marker sits at the place's latitude, and the camera is at zoom 15.
        assertEquals(-23.5614, map[0].getMarkers().get(0).getPosition().latitude, 1e-6);
        assertEquals(15f, map[0].getCameraPosition().zoom, 0f);
        assertEquals("Av. Paulista, 1578 - Bela Vista, São Paulo - SP, 01310-200, Brazil",
            ((TextView) activity.findViewById(R.id.locationAddress)).getText().toString());
    }

    @Test
    public void withoutTheMapsAppWalkingOpensWebDirectionsToThePlace() {
        // With checkActivities on, starting an intent that no installed activity resolves throws
        // ActivityNotFoundException, so the maps app counts as absent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        // Registers one activity that handles VIEW intents with https data in the default
        // category, so the web fallback can resolve.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        NewPlaceDetailActivity activity = Robolectric.buildActivity(NewPlaceDetailActivity.class,
            withPlace(NewPlaceDetailActivity.class)).setup().get();

        activity.findViewById(R.id.fabNavigateWalking).performClick();

        Uri uri = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("São Paulo Museum of Art, Av. Paulista, 1578 - Bela Vista, São Paulo - SP, 01310-200, Brazil",
            uri.getQueryParameter("destination"));
        assertEquals("walking", uri.getQueryParameter("travelmode"));
    }
}
