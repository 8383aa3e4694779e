/*
 * Singleton that checks the fine location permission and can ask for it. It returns true only when
 * the permission is already granted. When it sends a request, the outcome arrives later through
 * the activity's permission callback tagged with requestCode.
 */
package app.weather;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Simplifies location permission check.
 */
public final class LocationPermissionHelper {
    public static final LocationPermissionHelper INSTANCE;
    private LocationPermissionHelper() { }

    public final boolean ensureLocationPermission(Activity activity, int requestCode, boolean autoRequest) {
        boolean granted = false;
        if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            if (!autoRequest) {
                // Without autoRequest, a missing permission returns false and nothing is shown to
                // the user.
                return false;
            }

            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION")) {
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, requestCode);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, requestCode);
            }
        } else {
            granted = true;
        }
        // Stays false after a request is sent, because the grant is only known once the callback
        // delivers it.
        return granted;
    }

    static {
        INSTANCE = new LocationPermissionHelper();
    }
}
