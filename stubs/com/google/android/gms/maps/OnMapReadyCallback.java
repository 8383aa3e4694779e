// Stand-in for the Google Maps SDK (renderer; the real one needs Google Play services): the map-ready callback.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
