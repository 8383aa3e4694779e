/*
 * Hosts a map and a place autocomplete search. Choosing a place drops a marker, moves the camera
 * to it and fills a bottom card, and tapping the card opens NewPlaceDetailActivity with that
 * place. The map is created in code into mapContainer and arrives asynchronously in onMapReady,
 * which stores it in googleMap. Until then every map call goes through a null-safe access and does
 * nothing. enableMyLocation serves both the map-ready path and the location button: it turns on
 * the my-location layer when permission allows and animates to the last known device position. A
 * popup menu switches the map type.
 */
package com.dratara.maps.directions.feature.directions

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import app.databinding.DirectionsFragmentBinding
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.dratara.maps.directions.feature.detail.NewPlaceDetailActivity
import app.places.DimensionUtils as DisplayUtils
import app.places.LocationPermissions
import gps.brasil.mapas.directions.online.R
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

class DirectionsFragment : Fragment(), OnMapReadyCallback,
    PlaceSelectionListener, PopupMenu.OnMenuItemClickListener {

    /**
     * This is null until onMapReady runs.
     */
    private var googleMap: GoogleMap? = null
    /**
     * This is set to null in onDestroyView so the fragment holds no views after they are
     * destroyed. getBinding throws if it is read outside the onCreateView to onDestroyView window,
     * for example from a late callback.
     */
    private var binding: DirectionsFragmentBinding? = null
    private val getBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DirectionsFragmentBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AutocompleteSessionToken.newInstance()

        val mapFragment = SupportMapFragment.newInstance()
        // replace puts a fresh map fragment into the container each time the view is created.
        childFragmentManager.beginTransaction()
            .replace(R.id.mapContainer, mapFragment).commit()
        // The callback goes to onMapReady() below, which stores the map and applies the initial settings.
        mapFragment.getMapAsync(this)

        // Unlike the map, the autocomplete fragment is declared in the layout.
        val autocompleteFragment = childFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment

        // Only these fields are fetched, so the Place passed to NewPlaceDetailActivity carries
        // just the ID, name, latLng, address and rating.
        autocompleteFragment.setPlaceFields(
            listOf(
                Place.Field.ID,
                Place.Field.NAME,
                Place.Field.LAT_LNG,
                Place.Field.ADDRESS,
                Place.Field.RATING
            )
        )

        autocompleteFragment.setOnPlaceSelectedListener(this)

        getBinding.placesBottomCard.setOnClickListener {
            // The tag is set in onPlaceSelected, and the card only becomes visible there, so a
            // visible card always holds a Place.
            val place = getBinding.placesBottomCard.tag as Place
            val intent = Intent(context, NewPlaceDetailActivity::class.java)
            // Place is Parcelable, and the detail screen reads it back under this same key.
            intent.putExtra("KEY_PLACE", place)
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing)
        }

        getBinding.myLocationFab.setOnClickListener {
            // This hides the card of the last searched place before the camera recenters on the
            // user.
            getBinding.placesBottomCard.visibility = View.GONE
            enableMyLocation(true)
        }

        getBinding.maptypeFab.setOnClickListener {
            val menu = PopupMenu(requireContext(), it)
            menu.menuInflater.inflate(R.menu.menu_maptype, menu.menu)
            menu.setOnMenuItemClickListener(this@DirectionsFragment)
            menu.show()
        }
    }

    private fun enableMyLocation(requestPermission: Boolean) {
        // Runtime permissions do not exist below Android M, so the layer is enabled directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // requestPermission is true only when the location button is tapped; the map-ready path
            // passes false.
            val permissionGranted = LocationPermissions.INSTANCE.requestLocationPermission(requireActivity(), LOCATION_PERMISSION_REQUEST_CODE, requestPermission)
            if (permissionGranted) {
                googleMap?.isMyLocationEnabled = true
            }
        } else {
            googleMap?.isMyLocationEnabled = true
        }

        // The compass and location button are set whether or not permission was granted.
        googleMap?.run {
            uiSettings.isCompassEnabled = true
            uiSettings.isMyLocationButtonEnabled = true
        }

        val locationClient = LocationServices
            .getFusedLocationProviderClient(requireContext())
        // lastLocation can be null when no fix is cached; the camera then stays where it is.
        val result = locationClient.lastLocation
        result.addOnSuccessListener { location ->
            if (location != null) {
                val latLng = LatLng(location.latitude, location.longitude)
                // Example: zoom 17 is street level, tilt 60 gives an angled view, and bearing 0
                // points north up.
                val cameraPosition = CameraPosition.Builder()
                    .target(latLng)
                    .tilt(60f)
                    .zoom(17f)
                    .bearing(0f)
                    .build()
                googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.run {
            // The field is assigned first so that enableMyLocation, called below, can see the map.
            this@DirectionsFragment.googleMap = this

            googleMap?.run {
                this.isTrafficEnabled = false
                this.isBuildingsEnabled = true
                uiSettings.isMyLocationButtonEnabled = true
                uiSettings.isZoomControlsEnabled = false
                uiSettings.isCompassEnabled = true
                // Padding moves the map's own controls and its center inward: 80 dp at the top and
                // 16 dp on the other sides.
                setPadding(
                    DisplayUtils.dpToPx(16),
                    DisplayUtils.dpToPx(80),
                    DisplayUtils.dpToPx(16),
                    DisplayUtils.dpToPx(16)
                )
            }
        }
        // false means the user is not prompted when the map first loads.
        enableMyLocation(false)
    }

    /**
     * Unknown ids leave the map type unchanged; returning true consumes the click.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.normal) {
            googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
        } else if (itemId == R.id.satellite) {
            googleMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
        } else if (itemId == R.id.terrain) {
            googleMap?.mapType = GoogleMap.MAP_TYPE_TERRAIN
        }
        return true
    }

    override fun onPlaceSelected(place: Place) {
        getBinding.placesBottomCard.visibility = View.GONE
        // Earlier markers are not cleared, so each selection adds one. A place without latLng
        // still fills the card, but the map does not move.
        place.latLng?.let {
            googleMap?.addMarker(
                MarkerOptions()
                    .position(it)
                    .title(place.name.toString())
            )
            googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    it,
                    15f
                )
            )
        }
        getBinding.placesBottomCard.tag = place
        getBinding.locationName.text = place.name
        getBinding.locationAddress.text = place.address
        // When the rating is null, the bar keeps the value from the previous place.
        place.rating?.run {
            getBinding.locationRating.rating = toFloat()
        }
        getBinding.placesBottomCard.visibility = View.VISIBLE
    }

    override fun onError(status: Status) {
        // Errors from the autocomplete widget are ignored.
    }

    companion object {
        /**
         * This is the request code passed to LocationPermissions with each permission request.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 899
    }
}
