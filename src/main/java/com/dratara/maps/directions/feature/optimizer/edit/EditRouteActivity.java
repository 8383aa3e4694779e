/*
 * Lets the user edit a route made of a start place, a destination place and an ordered set of
 * stops, each chosen in the full-screen Places Autocomplete picker. onCreate loads all three from
 * a RouteStore, fills the address fields and the stop list, and wires buttons that open the picker
 * with request code 100 (start), 200 (destination) or 300 (stop). onActivityResult turns the
 * picked Place into a RoutePlace, stores it in the matching field and saves it, then calls
 * persistRoute, which writes the destination and the stop list. onPause also calls persistRoute,
 * and refreshViews must follow every change to stops so the adapter and visibility match the set.
 */
package com.dratara.maps.directions.feature.optimizer.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import gps.brasil.mapas.directions.online.R;

import app.route.RouteStore;

import app.route.StopAdapter;

import app.model.RoutePlace;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ads.InterstitialAdManager;

import app.databinding.EditRouteBinding;

public final class EditRouteActivity extends AppCompatActivity {

    /**
     * A LinkedHashSet keeps stops in the order they were added, which is the order shown and
     * saved; adding a RoutePlace equal to one already held leaves the set unchanged.
     */
    private final Set<RoutePlace> stops = new LinkedHashSet<>();
    /**
     * Assigned only in onCreate, so every use checks for null first.
     */
    private RouteStore routeManager;

    /**
     * Results with these codes are handled here; any other code is passed to the superclass in
     * onActivityResult.
     */
    private final Set<Integer> requestCodes = SetsKt.setOf(new Integer[]{100, 200, 300});
    private EditRouteBinding binding;
    private RoutePlace startStop;
    private RoutePlace destinationStop;
    private final StopAdapter stopAdapter = new StopAdapter();


    private static final void onPickStartClicked(EditRouteActivity activity, View view) {
        activity.launchPlacePicker(100);
    }

    private static final void onPickDestinationClicked(EditRouteActivity activity, View view) {
        activity.launchPlacePicker(200);
    }

    /**
     * Empties both the in-memory stops and the store, then persistRoute writes back the
     * destination still held in destinationStop (if any) and an empty stop list, and refreshViews
     * switches to the zero-state panel; startStop and destinationStop themselves are not cleared.
     */
    private static final void onClearRouteClicked(EditRouteActivity activity, View view) {
        activity.stops.clear();
        RouteStore routeStore = activity.routeManager;
        if (routeStore != null) {
            routeStore.clearAll();
        }
        activity.persistRoute();
        activity.refreshViews();
    }

    /**
     * The zero-state button and the add-more link both use code 300, so a result from either adds
     * a stop.
     */
    private static final void onAddStopClicked(EditRouteActivity activity, View view) {
        activity.launchPlacePicker(300);
    }

    private static final void onAddMoreClicked(EditRouteActivity activity, View view) {
        activity.launchPlacePicker(300);
    }

    private static final void onBackClicked(EditRouteActivity activity, View view) {
        activity.finish();
    }

    private static final void onCloseClicked(EditRouteActivity activity, View view) {
        activity.finish();
    }

    /**
     * Writes only when routeManager exists; the destination is saved only when set, and the start
     * is not written here but at the moment it is picked.
     */
    private final void persistRoute() {
        RouteStore store = this.routeManager;
        if (store != null) {
            RoutePlace end = this.destinationStop;
            if (end != null) {
                store.saveEnd(end);
            }
        }

        RouteStore sameStore = this.routeManager;
        if (sameStore != null) {
            RoutePlace sameEnd = this.destinationStop;
            if (sameEnd != null) {
                sameStore.saveEnd(sameEnd);
            }
        }

        RouteStore routeStore = this.routeManager;
        if (routeStore != null) {
            // toList gives the store a snapshot of the set in insertion order.
            routeStore.saveStops(CollectionsKt.toList(this.stops));
        }
    }

    private final void launchPlacePicker(int requestCode) {
        // onActivityResult reads exactly these four fields from the returned Place.
        List fields = CollectionsKt.listOf(new Place.Field[]{Place.Field.ID, Place.Field.LAT_LNG, Place.Field.NAME, Place.Field.ADDRESS});

        startActivityForResult(
                new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(this),
                requestCode
        );
    }

    private final void refreshViews() {
        // A fresh list copy is submitted each time, so later changes to the set do not alter the
        // list the adapter already holds.
        this.stopAdapter.submitList(CollectionsKt.toList(this.stops));

        RecyclerView recyclerView = this.findViewById(R.id.rv_stops);
        LinearLayout zeroState = this.findViewById(R.id.zero_state_linear_add_stops);
        TextView addMore = this.findViewById(R.id.tv_add_more);

        // The list and the zero-state panel are never shown together.
        recyclerView.setVisibility(this.stops.isEmpty() ? View.GONE : View.VISIBLE);

        zeroState.setVisibility(this.stops.isEmpty() ? View.VISIBLE : View.GONE);

        // For example, 0 stops shows the zero-state and hides add-more, 3 stops shows the list and
        // add-more, and 5 stops shows the list but hides add-more.
        int size = this.stops.size();
        // More stops can be added only while there are between 1 and 4
        boolean showAddMore = 1 <= size && size < 5;

        addMore.setVisibility(showAddMore ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.requestCodes.contains(requestCode)) {
            // The interstitial is shown for every handled picker result, including cancel and
            // error, before the result is read.
            InterstitialAdManager.INSTANCE.showInterstitialAd(this);
            // Any result other than RESULT_OK, cancel or error, leaves the route unchanged and
            // skips persistRoute.
            if (resultCode != RESULT_OK) {
                if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                    if (data != null) {
                        Autocomplete.getStatusFromIntent(data);
                    }
                }
            } else if (data != null) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                String id = place.getId();
                RoutePlace stop;
                // A place without an id gives a null stop; a missing LatLng gives 0.0, 0.0
                // coordinates, and a missing name or address becomes an empty string.
                if (id != null) {
                    double latitude = place.getLatLng() != null ? place.getLatLng().latitude : 0.0;
                    double longitude = place.getLatLng() != null ? place.getLatLng().longitude : 0.0;
                    String name = place.getName();
                    if (name == null) {
                        name = "";
                    }
                    String address = place.getAddress();
                    if (address == null) {
                        address = "";
                    }
                    stop = new RoutePlace(id, latitude, longitude, name, address);
                } else {
                    stop = null;
                }
                switch (requestCode) {
                    case 100:
                        // A null stop still overwrites startStop but is not saved, while the field
                        // shows the place's address either way; the destination case below works
                        // the same.
                        this.startStop = stop;
                        if (stop != null) {
                            RouteStore routeStore = this.routeManager;
                            if (routeStore != null) {
                                routeStore.saveStart(stop);
                            }
                        }
                        this.binding.etHomeAddress.setText(place.getAddress());
                        break;
                    case 200:
                        this.destinationStop = stop;
                        if (stop != null) {
                            RouteStore routeStore = this.routeManager;
                            if (routeStore != null) {
                                routeStore.saveEnd(stop);
                            }
                        }
                        this.binding.etDestination.setText(place.getAddress());
                        break;
                    case 300:
                        // A null stop for code 300 returns early, so nothing is added, refreshed
                        // or persisted.
                        if (stop == null) {
                            return;
                        }
                        this.stops.add(stop);
                        this.refreshViews();
                        break;
                    default:
                        return;
                }

                // Reached after codes 100 and 200 whatever the stop, and after 300 only when a
                // stop was added.
                this.persistRoute();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-out-right exit animation after the activity finishes.
        this.overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = EditRouteBinding.inflate(this.getLayoutInflater());

        LinearLayout root = this.binding.getRoot();
        this.setContentView(root);
        Context applicationContext = this.getApplicationContext();
        this.routeManager = new RouteStore(applicationContext);


        this.startStop = this.routeManager.getStart();
        RouteStore routeStore = this.routeManager;
        this.destinationStop = routeStore != null ? routeStore.getEnd() : null;

        String startAddress;
        RoutePlace start = this.startStop;
        // The start address falls back to an empty string when there is no start or it has no
        // address.
        if (start == null || (startAddress = start.getAddress()) == null) {
            startAddress = "";
        }

        String destinationAddress = "";
        RoutePlace destination = this.destinationStop;
        if (destination != null) {
            String address = destination.getAddress();
            if (address != null) {
                destinationAddress = address;
            }
        }

        // A blank address, such as "" or only spaces, shows the prompt string in place of the
        // address.
        this.binding.etHomeAddress.setText(StringsKt.isBlank(startAddress) ? this.getString(R.string.opt_enter_start_address) : startAddress);
        this.binding.etDestination.setText(StringsKt.isBlank(destinationAddress) ? this.getString(R.string.opt_enter_destination_address) : destinationAddress);

        RouteStore store = this.routeManager;
        if (store != null) {
            List storedStops = store.getStops();
            if (storedStops != null) {
                // Stored stops are added in stored order; ones equal to an earlier stop collapse
                // into one entry.
                this.stops.addAll(storedStops);
            }
        }

        EditRouteActivity activity = this;
        this.binding.startContainer.setOnClickListener(it -> onPickStartClicked(activity, it));
        this.binding.endContainer.setOnClickListener(it -> onPickDestinationClicked(activity, it));
        this.binding.tvClearAll.setOnClickListener(it -> onClearRouteClicked(activity, it));
        this.binding.tvAddMore.setOnClickListener(it -> onAddMoreClicked(activity, it));
        this.binding.btnAddStops.setOnClickListener(it -> onAddStopClicked(activity, it));
        this.binding.imgBack.setOnClickListener(it -> onBackClicked(activity, it));
        this.binding.btnDone.setOnClickListener(it -> onCloseClicked(activity, it));
        RecyclerView recyclerView = this.findViewById(R.id.rv_stops);
        recyclerView.setAdapter(this.stopAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Runs once after loading so the list and visibility match the stops read from the store.
        this.refreshViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the current destination and stops whenever the screen is paused.
        this.persistRoute();
    }


}
