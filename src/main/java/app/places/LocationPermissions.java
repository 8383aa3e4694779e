/*
 * Checks runtime permissions from an Activity and can request them: fine location alone, or
 * notifications and location together. Both methods return a boolean at once. The user's answer
 * arrives later in the Activity's permission-result callback under the given requestCode.
 */
package app.places;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class LocationPermissions {
	public static final LocationPermissions INSTANCE = new LocationPermissions();

	private LocationPermissions() {
	}


	/**
	 * Returns true only when fine location is already granted. When it is missing and request is
	 * set, a request is launched but false is still returned, because the grant is not known yet.
	 */
	public final boolean requestLocationPermission(Activity activity, int requestCode, boolean request) {
		boolean granted;
		if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
			if (request) {
				// Both branches issue the same request, so the rationale result does not change
				// what happens here.
				if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION")) {
					// Optionally request the permission again.
					ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, requestCode);
				} else {
					// Request the permission
					ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, requestCode);
				}
			}

			granted = false;
		} else {
			granted = true;
		}

		return granted;
	}

	/**
	 * Returns true when a request was launched, meaning at least one permission was missing; true
	 * here means "asked", not "granted".
	 */
	public final boolean requestRequiredPermissions(Activity activity, int requestCode, boolean request) {
		// The list starts empty, so nothing is requested when every permission is already held.
		List<String> permissions = new ArrayList<>();
		// POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
		// skip it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
			permissions.add("android.permission.POST_NOTIFICATIONS");
		}

		// Location is added only when it is missing and request is true; the notification
		// permission is added regardless of the flag.
		if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && request) {
			permissions.add("android.permission.ACCESS_FINE_LOCATION");
		}

		boolean requested = !permissions.isEmpty();
		if (requested) {
			// One combined request produces a single result callback covering all the missing
			// permissions.
			ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), requestCode);
		}

		return requested;
	}
}
