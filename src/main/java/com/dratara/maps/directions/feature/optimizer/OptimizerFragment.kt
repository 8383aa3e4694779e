/*
 * Shows a stored route (a start, an end and intermediate stops read from RouteStore) on a Google
 * map and asks the Directions web service to reorder the stops. Once the map is ready, setupMap
 * centres on the last known location and redrawStops draws plain markers. The optimize button runs
 * optimizeRoute, whose callback hands the reply to showOptimizedResult; that draws coloured leg
 * polylines and numbered markers and fills the stop list. setListMode switches between a
 * full-height map and a half-height map with the list. The fields googleMap, bounds and the
 * last-drawn route snapshot are shared by all of these, and googleMap stays null until onMapReady.
 */
package com.dratara.maps.directions.feature.optimizer

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiAdapter
import app.databinding.OptimizeFragmentBinding
import app.model.RoutePlace
import app.model.RouteStop
import app.model.StopKind
import app.route.RouteAdapter
import app.route.RouteResources
import app.route.RouteStopListener
import app.route.RouteStore
import app.util.ApiConfig
import util.ToastHelper
import app.places.DimensionUtils as DisplayUtils
import app.places.LocationPermissions
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.dratara.maps.directions.feature.optimizer.edit.EditRouteActivity
import com.dratara.maps.directions.feature.optimizer.model.Leg
import com.dratara.maps.directions.feature.optimizer.model.OptimizedResult
import gps.brasil.mapas.directions.online.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OptimizerFragment : Fragment(),
    OnMapReadyCallback,
    PopupMenu.OnMenuItemClickListener,
    RouteStopListener {

    private var binding: OptimizeFragmentBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView. Callbacks that can arrive late
     * check binding for null instead.
     */
    private val requireBinding: OptimizeFragmentBinding
        get() = binding!!

    private var googleMap: GoogleMap? = null
    /**
     * lastStart, lastEnd and stops hold the route that redrawStops last drew. They are compared
     * with == against the store so an unchanged route is not redrawn.
     */
    private var lastStart: RoutePlace? = null
    private var lastEnd: RoutePlace? = null
    private val stops: MutableList<RoutePlace> = mutableListOf()
    private val adapter: RouteAdapter = RouteAdapter(this)
    /**
     * Runs the optimize result on the main dispatcher. It is cancelled in onDestroyView, so a
     * coroutine launched afterwards never starts its body.
     */
    private val scope = MainScope()

    /**
     * Bounds of the markers drawn last, used by the zoom-to-route button. It stays null until
     * something has been drawn.
     */
    private var bounds: LatLngBounds? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = OptimizeFragmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        scope.cancel()
    }

    /**
     * Ids other than the three map types leave the map type unchanged. True is always returned, so
     * the click counts as handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.normal) {
            googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
        } else if (item.itemId == R.id.satellite) {
            googleMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
        } else if (item.itemId == R.id.terrain) {
            googleMap?.mapType = GoogleMap.MAP_TYPE_TERRAIN
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new map fragment is placed in mapContainer each time the view is created. getMapAsync
        // later calls onMapReady, which is why every googleMap use here is null-safe.
        val mapFragment = SupportMapFragment.newInstance()
        childFragmentManager.beginTransaction()
            .replace(R.id.mapContainer, mapFragment)
            .commit()
        mapFragment.getMapAsync(this)

        requireBinding.myLocationFab.setOnClickListener {
            // Passes true so a missing location permission is asked for, unlike the false passed
            // from onMapReady.
            setupMap(true)
        }

        requireBinding.maptypeFab
            .setOnClickListener { v ->
                val popup = PopupMenu(requireContext(), v)
                popup.menuInflater.inflate(R.menu.menu_maptype, popup.menu)
                popup.setOnMenuItemClickListener(this)
                popup.show()
            }

        requireBinding.imgEditRoute.setOnClickListener {
            // Both edit buttons open the same screen. onActivityResult redraws on return without
            // checking the request code.
            startActivityForResult(
                Intent(requireContext(), EditRouteActivity::class.java),
                11
            )
        }

        requireBinding.btnOptimize.setOnClickListener { optimizeRoute() }
        requireBinding.editFab.setOnClickListener {
            startActivityForResult(
                Intent(requireContext(), EditRouteActivity::class.java),
                11
            )
        }

        // Does nothing until a draw has set bounds. Zero padding fits the markers to the map's own
        // padding.
        requireBinding.ivZoomBounds.setOnClickListener {
            bounds?.let { bounds ->
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
            }
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_stops)
        recyclerView.setAdapter(adapter)

        recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
    }

    /**
     * Re-reads the route from a fresh RouteStore rather than using the stops field. With stops
     * whose ids are A and B, the waypoints parameter becomes
     * "optimize:true|place_id:A|place_id:B".
     */
    private fun optimizeRoute() {
        val routeStore = RouteStore(requireContext().applicationContext)
        val stops = routeStore.getStops()
        val start = routeStore.getStart()
        val end = routeStore.getEnd()
        if (start != null && end != null) {
            val waypoints = StringBuilder()
            for (stop in stops) {
                waypoints.append("|").append("place_id:").append(stop.placeId)
            }
            // With no stops the parameter is still sent, as "optimize:true|".
            if (waypoints.isEmpty()) {
                waypoints.append("|")
            }
            ApiAdapter.service
                .directions(
                    "place_id:" + start.placeId, "place_id:" + end.placeId,
                    "optimize:" + true.toString() + waypoints,
                    ApiConfig.apiKey()
                )
                .enqueue(object : Callback<OptimizedResult?> {
                    // A null body, as Retrofit gives for non-success responses, is dropped with no
                    // toast or state change.
                    override fun onResponse(call: Call<OptimizedResult?>, response: Response<OptimizedResult?>) {
                        val result = response.body()
                        if (result != null) {
                            // Goes through scope so the drawing is skipped once the view has been
                            // destroyed.
                            scope.launch {
                                showOptimizedResult(result)
                            }
                        }
                    }

                    override fun onFailure(call: Call<OptimizedResult?>, t: Throwable) {
                        ToastHelper.showToast(context, R.string.failed)
                    }
                })
        } else {
            // Without both a start and an end, the screen falls back to map-only mode, and
            // setListMode then hides the optimize button.
            setListMode(false)
        }
    }

    private fun setupMap(requestPermission: Boolean) {
        var locationPermissionAllowed = false
        // requestLocationPermission's return value decides whether the my-location layer is
        // enabled. The flag says whether to prompt the user.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            locationPermissionAllowed =
                LocationPermissions.INSTANCE.requestLocationPermission(requireActivity(), 789, requestPermission)
        } else {
            locationPermissionAllowed = true
        }
        if (locationPermissionAllowed) {
            // The my-location layer is only switched on when permission is reported allowed. The
            // compass and button settings below apply either way.
            googleMap?.isMyLocationEnabled = true
        }
        googleMap?.uiSettings?.isCompassEnabled = true

        googleMap?.uiSettings?.isMyLocationButtonEnabled = true
        val mFusedLocationProviderClient: FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireContext())
        val locationResultTask: Task<Location?> =
            mFusedLocationProviderClient.lastLocation
        locationResultTask.addOnSuccessListener(object : OnSuccessListener<Location?> {
            override fun onSuccess(location: Location?) {
                // lastLocation is null when no fix is cached, and the view may be gone by now. In
                // either case the camera stays put and the stops are not redrawn from here.
                if (location != null && binding != null) {
                    val myCurrentPlace =
                        LatLng(location.getLatitude(), location.getLongitude())
                    googleMap?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            myCurrentPlace,
                            15f
                        )
                    )
                    // When a start and end exist and the route has changed, redrawStops moves the
                    // camera again to the route bounds. That replaces this location animation.
                    redrawStops()
                }
            }
        })
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.isTrafficEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = true
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isCompassEnabled = true
        // Insets the camera target and controls by 16dp on three sides and 80dp at the top. Every
        // later bounds fit is measured inside this padding.
        googleMap.setPadding(
            DisplayUtils.dpToPx(16),
            DisplayUtils.dpToPx(80),
            DisplayUtils.dpToPx(16),
            DisplayUtils.dpToPx(16)
        )
        setupMap(false)
    }


    /**
     * Adds the marker to the map as a side effect. It returns the options so callers can feed the
     * position into their bounds builder; with no map it still returns them.
     */
    private fun createMarker(latLng: LatLng, resId: Int, title: String): MarkerOptions {
        val markerOptions = MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromResource(resId))
            .title(title)
        googleMap?.addMarker(markerOptions)
        return markerOptions
    }

    /**
     * Clears everything, including the plain markers from redrawStops, and rebuilds from the store
     * plus the reply. eStops begins with the start entry, and each leg then appends one entry
     * carrying that leg's duration and distance text.
     */
    fun showOptimizedResult(result: OptimizedResult) {
        googleMap?.clear()

        val store = RouteStore(requireContext().applicationContext)
        val stops = store.getStops()
        val start = store.getStart()
        val end = store.getEnd()

        val builder = LatLngBounds.Builder()

        if (start != null && end != null) {
            // A coordinate of exactly (0, 0) is treated as unset, so no marker is drawn and the
            // bounds leave it out. The same rule applies to the end and, in redrawStops, to each
            // stop.
            if ((start.lat != 0.0 || start.lng != 0.0)) {
                val current = LatLng(start.lat, start.lng)

                builder.include(createMarker(current, R.drawable.ic_opt_marker_start, start.name).position)
                // Jumps straight to the start at zoom 20. The delayed animation further down then
                // widens the view to the whole route.
                googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        current, 20f
                    )
                )
            }
            if ((end.lat != 0.0 || end.lng != 0.0)) {
                val end1 = LatLng(end.lat, end.lng)
                builder.include(createMarker(end1, R.drawable.ic_opt_marker_end, end.name).position)
            }
            val eStops: MutableList<RouteStop> = mutableListOf()

            eStops.add(
                RouteStop(
                    start.placeId, start.lat,
                    start.lng, start.name, start.address, "", "", StopKind.Start
                )
            )
            // Only the first route's legs are drawn, while waypoint_order is read from the last
            // route. With no routes or null legs, only the start entry reaches the list.
            result.routes.firstOrNull()?.let {
                it.legs?.let {
                    val legs = mutableListOf<Leg>()
                    legs.addAll(it)
                    var index = 0
                    for (leg in legs) {
                        // Every leg but the last leads to a reordered stop, and the last leads to
                        // the end. With two stops there are legs 0, 1 and 2: leg 1's start gets
                        // icon 1 with eStops[1]'s title, and leg 2's start gets icon 2 with
                        // eStops[2]'s title.
                        if (index < legs.size - 1) {
                            // Waypoints come back reordered; map each leg to its original stop
                            val stop = stops[result.routes.last().waypoint_order[index]]
                            val routeStop = RouteStop(
                                stop.placeId, stop.lat,
                                stop.lng, stop.name, stop.address,
                                leg.duration.text, leg.distance.text, StopKind.Stop
                            )
                            // Leg 0 starts at the origin, which already has the start marker, so
                            // no numbered marker is placed there.
                            if (index != 0) {
                                builder.include(
                                    createMarker(
                                        LatLng(
                                            leg.start_location.lat,
                                            leg.start_location.lng
                                        ), RouteResources.getMarkerIcons()[index] as Int, getStopTitle(eStops[index], legs[index - 1])
                                    ).position
                                )
                            }
                            eStops.add(routeStop)
                        } else {
                            val routeStop = RouteStop(
                                end.placeId, end.lat,
                                end.lng, end.name, end.address, leg.duration.text, leg.distance.text, StopKind.End
                            )

                            // The final leg's start is the last visited stop, so it gets the next
                            // numbered marker. maxOf keeps the index in range when the route has a
                            // single leg.
                            builder.include(
                                createMarker(
                                    LatLng(
                                        leg.start_location.lat,
                                        leg.start_location.lng
                                    ), RouteResources.getMarkerIcons()[index] as Int, getStopTitle(eStops[index], legs[maxOf(index - 1, 0)])
                                ).position
                            )
                            eStops.add(routeStop)
                        }
                        // Each step of a leg is drawn separately but in the leg's colour, so one
                        // leg reads as a single coloured segment.
                        for (step in leg.steps) {

                            val points = step.polyline.points

                            drawPolyline(points, RouteResources.getRouteColors()[index] as Int)
                        }
                        index += 1
                    }
                }
            }
            // The list is submitted before the bounds are fitted. setListMode(true) then shrinks
            // the map section to half height and hides the optimize button.
            adapter.submitList(eStops)
            setListMode(true)
            val bounds = builder.build()
            this.bounds = bounds

            // The bounds fit runs a second later, after the list-mode switch. If the view is
            // already gone, nothing is scheduled.
            view?.postDelayed(
                {
                    googleMap?.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(bounds, 0)
                    )
                },
                1000L
            )

        } else {
            setListMode(false)
        }
    }

    /**
     * Uses the stop's name, unless its address is empty; in that case it uses the end address of
     * the given leg.
     */
    private fun getStopTitle(routeStop: RouteStop, leg: Leg): String {
        var title = routeStop.name
        if (routeStop.address.isEmpty()) {
            title = leg.end_address
        }
        return title
    }

    /**
     * Colour is a resource id, resolved against the activity. Width is 15 pixels, and an empty
     * decode adds no polyline.
     */
    private fun drawPolyline(points: String, color: Int) {
        val polyline = decodePolyline(points)
        if (polyline.isNotEmpty()) {
            val polylineOptions = PolylineOptions()
            polylineOptions.addAll(polyline)
            polylineOptions.width(15f)
            polylineOptions.color(ContextCompat.getColor(requireActivity(), color))
            googleMap?.addPolyline(polylineOptions)
        }
    }

    // Decodes an encoded polyline string into its list of coordinates
    private fun decodePolyline(encoded: String): MutableList<LatLng> {
        val polyline: MutableList<LatLng> = mutableListOf()
        // Empty or whitespace-only input gives an empty list, so drawPolyline draws nothing.
        if (encoded.isNotEmpty() && encoded.trim { it <= ' ' }.isNotEmpty()) {
            var index = 0
            val len = encoded.length
            var lat = 0
            var lng = 0
            while (index < len) {
                var b: Int
                var shift = 0
                var result = 0
                do {
                    // Each character carries five data bits after subtracting 63, and bit 0x20
                    // marks that more chunks follow. For 'A' (code 65), b = 2: there is no
                    // continuation and result = 2.
                    b = encoded[index++].code - 63
                    result = result or ((b and 0x1f) shl shift)
                    shift += 5
                } while (b >= 0x20)
                // The lowest bit holds the sign. Result 2 gives +1 and result 1 ('@') gives -1,
                // since (0).inv() is -1. Values are deltas added to the running lat and lng.
                lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1
                shift = 0
                result = 0
                do {
                    b = encoded[index++].code - 63
                    result = result or ((b and 0x1f) shl shift)
                    shift += 5
                } while (b >= 0x20)
                lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1
                // Coordinates are stored multiplied by 1e5. So "A@" decodes to one point at
                // (0.00001, -0.00001).
                val p = LatLng(
                    lat.toDouble() / 1e5, lng
                        .toDouble() / 1e5
                )
                polyline.add(p)
            }
        }
        return polyline
    }

    /**
     * Besides the layout switch, this always rechecks the store at the end. Missing start or end
     * hides the optimize button in either mode.
     */
    private fun setListMode(on: Boolean) {
        val rv_stops = view?.findViewById<RecyclerView>(R.id.rv_stops)
        if (on) {
            val layoutParams = requireBinding.mapSection.layoutParams
                    as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintPercentHeight = 0.5f
            requireBinding.mapSection.layoutParams = layoutParams
            rv_stops?.visibility = View.VISIBLE

            requireBinding.btnOptimize.visibility = View.GONE
        } else {
            // Clears the optimized list, so the item count checked in redrawStops drops to zero.
            adapter.submitList(null)

            rv_stops?.visibility = View.GONE

            val layoutParams =
                requireBinding.mapSection.layoutParams
                        as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintPercentHeight = 1f
            requireBinding.mapSection.layoutParams = layoutParams

            requireBinding.btnOptimize.visibility = View.VISIBLE
        }
        val store = RouteStore(
            requireContext().applicationContext
        )
        val end = store.getEnd()
        val start = store.getStart()
        if (start == null || end == null) {
            requireBinding.btnOptimize.visibility = View.GONE
        }
    }

    /**
     * Draws the stored route as plain markers, but only when it differs from the last drawn one.
     * It is called after each location fix and on return from the edit screen.
     */
    private fun redrawStops() {
        val store = RouteStore(requireContext().applicationContext)
        val newStops = store.getStops()
        val start = store.getStart()
        val end = store.getEnd()
        if (start != null && end != null) {
            val rv_stops = view?.findViewById<RecyclerView>(R.id.rv_stops)
            // With an unchanged route the map is left alone, and only the mode is restored from
            // the list. After an optimize with no edits, the list still has items, so list mode
            // stays on.
            if (lastStart == start &&
                lastEnd == end && stops == newStops
            ) {
                setListMode(((rv_stops?.adapter?.itemCount ?: 0) > 0))
                return
            }

            lastStart = start
            lastEnd = end
            stops.clear()
            stops.addAll(newStops)
            // Clears the polylines and numbered markers of any earlier optimize, because the route
            // has changed.
            googleMap?.clear()
            val
                    builder = LatLngBounds.Builder()
            if ((start.lat != 0.0 || start.lng != 0.0)) {
                val current = LatLng(start.lat, start.lng)
                builder.include(createMarker(current, R.drawable.ic_opt_marker_start, start.name).position)
                googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        current, 20f
                    )
                )
            }
            if ((end.lat != 0.0 || end.lng != 0.0)) {
                val end1 = LatLng(end.lat, end.lng)
                builder.include(createMarker(end1, R.drawable.ic_opt_marker_end, end.name).position)
            }
            // Stops are drawn in stored order with a single stop icon, since no optimization has
            // run for this route yet.
            for (stop: RoutePlace in newStops) {
                if ((stop.lat != 0.0 || stop.lng != 0.0)) {
                    val latLng = LatLng(stop.lat, stop.lng)
                    builder.include(createMarker(latLng, R.drawable.ic_opt_marker_stop, stop.name).position)
                }
            }
            val bounds = builder.build()
            // Uses 16 pixels of bounds padding, where the optimized view and zoom button use 0.
            googleMap?.animateCamera(
                CameraUpdateFactory.newLatLngBounds(bounds, 16)
            )
            this.bounds = bounds
            // Leaving list mode empties the stale optimized list and shows the optimize button
            // again.
            setListMode(false)
        } else {
            setListMode(false)
        }
    }

    override fun onMapClicked(item: RouteStop) {
        try {
            // The stop's name and address are joined and encoded as the navigation query, and
            // mode=d asks for driving.
            val gmmIntentUri = Uri.parse(
                "google.navigation:q=" + Uri.encode(item.name + ", "
                        + item.address) + "&mode=d"
            )
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Limits the intent to the Google Maps app. Any exception, such as the app not being
            // installed, is swallowed, and nothing happens.
            mapIntent.setPackage("com.google.android.apps.maps")
            // Attempt to start an activity that can handle the Intent
            startActivity(mapIntent)
        } catch (ignore: Exception) {
        }
    }

    override fun onItemClicked(item: RouteStop) {
        // Centres on the tapped stop at zoom 15, even if its coordinates are (0, 0).
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(item.lat, item.lng), 15f
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result, including a cancelled edit, leads to redrawStops. It redraws only if the
        // stored route actually changed.
        redrawStops()
    }
}
