/*
 * Shows a Google map with the traffic layer, a place-search field and a card for the chosen place.
 * onViewCreated adds a SupportMapFragment whose async callback, onMapReady, stores the map. Until
 * then googleMap is null, so every map call is a safe call. Picking a place adds a marker, moves
 * the camera, fills the card and stores the Place in the card's tag, which the card click later
 * reads to open the detail screen. The buttons call companion functions, which call back into the
 * fragment. Map-type choices come through a popup menu handled by onMenuItemClick.
 */
package com.dratara.maps.directions.feature.traffic

import android.annotation.SuppressLint
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresPermission
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import app.databinding.TrafficFragmentBinding
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.dratara.maps.directions.feature.detail.NewPlaceDetailActivity
import app.places.LocationPermissions
import app.places.DimensionUtils.dpToPx
import gps.brasil.mapas.directions.online.R

class TrafficFragment : Fragment(), OnMapReadyCallback,
    PlaceSelectionListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Set between onCreateView and onDestroyView. The listeners dereference it with !!, so they
     * must only fire while the view exists.
     */
    private var binding: TrafficFragmentBinding? = null
    /**
     * Null until onMapReady runs. It is assigned there before enableMyLocation reads it.
     */
    private var googleMap: GoogleMap? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = TrafficFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AutocompleteSessionToken.newInstance()
        // Initialize Map Fragment
        childFragmentManager.beginTransaction()
            .replace(
                R.id.mapContainer,
                SupportMapFragment.newInstance().also { it.getMapAsync(this) }
            )
            .commit()

        // Initialize Autocomplete Fragment
        val autocompleteFragment =
            childFragmentManager.findFragmentById(R.id.autocomplete_fragment)
                    as AutocompleteSupportFragment

// Specify the types of place data to return.
        autocompleteFragment.setPlaceFields(
            listOf(
                Place.Field.ID,
                Place.Field.NAME,
                Place.Field.LAT_LNG,
                Place.Field.ADDRESS,
                Place.Field.RATING
            )
        )

// Set up a PlaceSelectionListener to handle the response.
        autocompleteFragment.setOnPlaceSelectedListener(this)

        // Setup UI Listeners
        binding!!.placesBottomCard.setOnClickListener { view ->
            onPlaceDetailsClick(
                this,
                view
            )
        }
        binding!!.myLocationFab.setOnClickListener { view ->
            onLocateClick(
                this,
                view
            )
        }
        binding!!.maptypeFab.setOnClickListener { view ->
            onMapTypeClick(
                this,
                view
            )
        }

    }

    @RequiresPermission(anyOf = ["android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"])
    private fun enableMyLocation(requestPermission: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android M, location permission is granted at runtime, so the layer is enabled
            // only when requestLocationPermission returns true.
            if (LocationPermissions.INSTANCE.requestLocationPermission(
                    requireActivity(),
                    789,
                    requestPermission
                )
            ) {
                googleMap?.isMyLocationEnabled = true
            }
        } else googleMap?.isMyLocationEnabled = true

        // googleMap is nullable here, so this is GoogleMap? and each access is a safe call. The
        // compass and location button are turned on even when the permission check above returned
        // false.
        with(googleMap) {
            this?.uiSettings?.isCompassEnabled = true
            this?.uiSettings?.isMyLocationButtonEnabled = true
        }

        // Move camera to current location
        val client = LocationServices.getFusedLocationProviderClient(requireContext())
        // lastLocation can be null when no recent fix exists, and then the camera stays put. The
        // move runs whatever requestPermission is, since that flag only goes to
        // requestLocationPermission.
        client.lastLocation.addOnSuccessListener { location: Location? ->
            if (location != null) {
                val myUserLoc = LatLng(location.latitude, location.longitude)
                // Zoom 15 is one level closer than the zoom of 14 used for a selected place.
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(myUserLoc, 15f))

            }
        }
    }

    /**
     * A failed autocomplete request leaves the map and the card unchanged.
     */
    override fun onError(status: Status) {
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.apply {
            isTrafficEnabled = true
            uiSettings.isMyLocationButtonEnabled = true
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isCompassEnabled = true
            // Padding moves the map controls and the camera centre inward: 80 dp at the top and 16
            // dp on the other sides, converted to pixels by dpToPx.
            setPadding(
                dpToPx(16),
                dpToPx(80),
                dpToPx(16),
                dpToPx(16)
            )
        }
        // Passes false on map load. The locate button calls the same method with true.
        enableMyLocation(requestPermission = false)
    }

    override fun onPlaceSelected(place: Place) {
        // Reset the places card to GONE while moving
        binding!!.placesBottomCard.visibility = View.GONE

        // latLng is nullable. Without it there is no marker and no camera move, but the card is
        // still filled and shown.
        val placeLatLng = place.latLng

        if (placeLatLng != null) {
            // Update Camera to the selected place
            googleMap?.addMarker(
                MarkerOptions().position(placeLatLng)
                    .title(place.name.toString())
            )
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(placeLatLng, 14f))
        }

        // Setup the places card details
        with(binding!!.placesBottomCard) {
            // The tag carries the selected Place to onPlaceDetailsClick.
            tag = place
        }

        // Setup local objects
        binding!!.locationName.text = place.name
        binding!!.locationAddress.text = place.address
        // A null rating leaves the rating bar showing whatever it held before.
        place.rating?.let {
            binding!!.locationRating.rating = it.toFloat()
        }

        // Reveal Places Card Layout
        binding!!.placesBottomCard.visibility = View.VISIBLE
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The normal branch falls through to the final return. Every path returns true, so each
        // click counts as handled.
        when (item.itemId) {
            R.id.normal -> {
                googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
            }

            R.id.satellite -> {
                googleMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
                return true
            }

            R.id.terrain -> {
                googleMap?.mapType = GoogleMap.MAP_TYPE_TERRAIN
                return true
            }

        }
        return true
    }

    companion object {
        /**
         * These functions take the fragment as a parameter. Because the companion is nested in the
         * class, they can reach its private binding and enableMyLocation.
         */
        private fun onPlaceDetailsClick(fragment: TrafficFragment, view: View) {
            // The tag is only set in onPlaceSelected, so this cast expects the card to be clicked
            // after a place has been chosen.
            val place = fragment.binding!!.placesBottomCard.tag as Place
            val intent = Intent(fragment.context, NewPlaceDetailActivity::class.java).apply {
                // The Place is passed as a Parcelable extra under KEY_PLACE.
                putExtra("KEY_PLACE", place)
            }
            fragment.startActivity(intent)
        }

        @SuppressLint("MissingPermission")
        private fun onLocateClick(fragment: TrafficFragment, view: View) {
            // Passes true here, unlike onMapReady, so this path can request the permission.
            fragment.enableMyLocation(requestPermission = true)
            // Hides the place card while the camera moves to the user.
            fragment.binding!!.placesBottomCard.visibility = View.GONE
        }

        private fun onMapTypeClick(fragment: TrafficFragment, view: View) {
            // The popup is anchored to the tapped button, and the fragment receives its item
            // clicks through onMenuItemClick.
            PopupMenu(fragment.requireContext(), view).apply {
                menuInflater.inflate(R.menu.menu_maptype, menu)
                setOnMenuItemClickListener(fragment)
                show()
            }
        }
    }

}
