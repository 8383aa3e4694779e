package com.dratara.maps.directions.feature.nearme;

import ads.AdBinder;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

import app.databinding.NearmeFragmentBinding;
import app.places.MapPair;
import app.places.PlaceCategories;

import gps.brasil.mapas.directions.online.R;

import java.util.List;
import java.util.Locale;

public final class NearMeFragment extends Fragment implements NearbyAdapter.OnNearByClickListener {

    /**
     * The global layout listener removes itself on its first pass; this flag also limits the
     * banner load to once per view.
     */
    private boolean adLoaded = false;
    private MapPair selectedPair;
    private double longitude;
    private double latitude;
    private NearmeFragmentBinding binding;

    private NearmeFragmentBinding getBinding() {
        return binding;
    }

    @Override
    public void onMapPairSelected(MapPair mapPair) {
        selectedPair = mapPair;
        showOnMap(mapPair);

    }

    /**
     * Searches by the category's localized title. With the package set, a missing Google Maps app
     * makes startActivity throw, which triggers the web search fallback. If that also fails, the
     * tap does nothing.
     */
    private void showOnMap(MapPair mapPair) {
        try {
            // Try to open this location in a map.
            Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + requireContext().getString(mapPair.getTitle()));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        }catch (Exception e){
            try{
                // If the user doesn't have the Google Maps android on board, then open web version of maps.
                Uri gmmIntentUri = Uri.parse("https://www.google.com/maps/search/"+requireContext().getString(mapPair.getTitle()));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                startActivity(mapIntent);
            }catch (Exception e1){

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = NearmeFragmentBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, getBinding() returns null until the view is inflated again, and a new view
        // gets its own banner.
        binding = null;
        adLoaded = false;
    }

    private void attachAdOnce(FrameLayout adContainerView) {
        if (!adLoaded) {
            adLoaded = true;
            AdBinder.loadBannerAd(adContainerView, requireContext());
        }
    }




    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        NearbyAdapter nearbyAdapter = new NearbyAdapter(PlaceCategories.getPlaces(), this);
        // Three tiles per row.
        getBinding().nearbyRecycler.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        getBinding().nearbyRecycler.setAdapter(nearbyAdapter);

        // Without fine or coarse location the method ends here, so neither the toolbar title nor
        // the banner ad is set up.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(requireContext());
        Task<Location> task = client.getLastLocation();
        // getLastLocation may return a null location when no cached fix exists, and the view may
        // be gone by the time it arrives. The title is then left unchanged.
        task.addOnSuccessListener(location -> {
            if (location != null && getBinding() != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                Geocoder geocoder = new Geocoder(requireContext(), Locale.getDefault());
                Toolbar toolbar = getBinding().toolbar;
                // The lookup may wait on the network, so it runs off the main thread and the title
                // is set back on it.
                new Thread(() -> {
                    List<Address> addressList = null;
                    try {
                        // Only the first result is requested. Geocoder failures, such as having no
                        // backend or network, are caught and logged, and the title keeps its
                        // previous value.
                        addressList = geocoder.getFromLocation(latitude, longitude, 1);
                        if (addressList != null && !addressList.isEmpty()) {
                            Address address = addressList.get(0);
                            toolbar.post(() -> toolbar.setTitle(address.getLocality()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();
            }
        });
        FrameLayout adContainerView = view.findViewById(R.id.adContainer);
        adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first pass, so it holds no view once that view is gone.
                adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                attachAdOnce(adContainerView);
            }
        });
    }
}
