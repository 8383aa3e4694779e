/*
 * Shows live speed, altitude and coordinates from GPS fixes. onViewCreated registers the fragment
 * itself as a GPS listener, but only when fine or coarse location permission is held. Each fix
 * then reaches onLocationChanged, which converts the speed and writes all three values through the
 * nullable binding. Updates are removed in onDestroyView and again in onDetach. Turning the
 * provider off while registered opens the system location settings.
 */
package com.dratara.maps.directions.feature.speed

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.databinding.SpeedoFragmentBinding
import kotlin.math.roundToInt

class SpeedoMeterFragment : Fragment(), LocationListener {
    private var binding: SpeedoFragmentBinding? = null
    /**
     * Resolved through requireContext on first use, so the first access must happen while the
     * fragment is attached.
     */
    private val locationManager by lazy {
        requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SpeedoFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The updates requested in onViewCreated stop with the view.
        locationManager.removeUpdates(this)
    }

    override fun onDetach() {
        // Runs before super.onDetach, so the lazy manager can still call requireContext if this is
        // its first use.
        locationManager.removeUpdates(this)
        super.onDetach()
    }

    override fun onLocationChanged(location: Location) {
        // m/s to km/h, rounded, then to mph
        val speed = location.speed * 18 / 5
        val speedMph = speed.roundToInt() * 0.621371F

        // Updates stop in onDestroyView, where the binding is nulled; every view access is still a
        // safe call.
        binding?.speedView?.speedTo(speedMph)

        binding?.altitudeText?.text = "${location.altitude} m"
        binding?.latLong?.text = "${location.latitude} , ${location.longitude}"
    }


    override fun onProviderDisabled(provider: String) {
        // Runs on every disable event while registered, and each one starts the settings screen
        // again.
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun onProviderEnabled(provider: String) {
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Check Permissions Now
        val safeContext = context ?: return
        // Either permission is enough. When both are missing, the method returns without
        // requesting updates and without prompting for permission.
        if (ContextCompat.checkSelfPermission(
                safeContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                safeContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // A minimum time of 0 and a minimum distance of 0 ask for every GPS fix, however close
        // together.
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            0,
            0F, this
        )

    }

}
