/*
 * Holds a key that starts as a built-in default and can be replaced by the "WEATHER_KEY" value
 * from Firebase Remote Config. fetchRemoteConfig applies the fetch settings and starts
 * fetchAndActivate. onFetchComplete overwrites the static key only on success with a non-empty
 * value, so getWeatherKey returns the default until that asynchronous callback has run.
 */
package app.places;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.firebase.Firebase;
import com.google.firebase.remoteconfig.RemoteConfigKt;
import com.google.android.gms.tasks.Task;

public final class RemoteConfig {
    public static final RemoteConfig INSTANCE;

    /**
     * Decoded once at class load through RepeatedBase64Decoder; the static block then makes it the
     * initial weatherKey.
     */
    private static final String encodedDefault = new RepeatedBase64Decoder().decodeRepeatedly("VmpGa2QyTXlSbk5qUm1oVFZrVTFVRnBYZEVkT1ZsRjNXa1p3YkZaVWJFWlZNVkpMVkd4S1JrMUlhRlZoTVVwSFZHeGFkMk5XVGxWVgpiVVpYVWpBME1sWkVRbXRaVjBaR1RsVldWd3BXUkVKTVEyYzlQUW89Cg==");

    /**
     * Shared mutable value: the static block sets it to the default, and onFetchComplete may
     * replace it later.
     */
    private static String weatherKey;

    private static final String encodedFallback = new RepeatedBase64Decoder().decodeRepeatedly("VmxaYVYyTXdOWE5pUm1SVllXeGFVMWxVU2pSa1JsWnhVVzFHVkZadFVqRldNalYzWVd4T1IxTnVTbGhpUm5BelZtdFZNVk5YUmtaVwpiRUpTWld0YWVWWkhlR0ZVTVUxM1RsWmFXZ3BsYkVwUVZtdGFZVkpzV2toT1Z6Vk9VVmM0T1VOblBUMEsK");

    private RemoteConfig() {
    }

    private static final void onFetchComplete(final FirebaseRemoteConfig remoteConfig, final Task task) {
        // A failed fetch or an empty remote string leaves the previous key in place, so a missing
        // remote parameter never blanks the key.
        if (task.isSuccessful()) {
            final String value = remoteConfig.getString("WEATHER_KEY");
            if (value.length() > 0) {
                weatherKey = value;
            }
        }
    }

    public final void fetchRemoteConfig() {
        final FirebaseRemoteConfig remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        remoteConfig.setConfigSettingsAsync(RemoteConfigKt.remoteConfigSettings(RemoteConfigSettingsInit.INSTANCE));
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> onFetchComplete(remoteConfig, task));
    }

    /**
     * Exposes the second decoded constant; this class does not use it itself.
     */
    public final String getEncodedFallback() {
        return encodedFallback;
    }

    public final String getWeatherKey() {
        return weatherKey;
    }

    static {
        INSTANCE = new RemoteConfig();
        // Static initializers run in textual order, so encodedDefault is already decoded when this
        // assignment runs.
        weatherKey = encodedDefault;
    }
}
