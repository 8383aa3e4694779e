package app.start;

import android.app.Application;

import com.google.mlkit.common.sdkinternal.MlKitContext;

/**
 * The application Robolectric starts (robolectric.properties). On a device ML Kit's init provider
 * (in the manifest) sets up ML Kit when the process starts; Robolectric creates a provider only when
 * it is first asked for, and keeps ML Kit's static context from one test to the next, so this sets
 * it up once here.
 */
public class HostApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MlKitContext.initializeIfNeeded(this);
    }
}
