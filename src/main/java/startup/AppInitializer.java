package startup;

import app.places.RemoteConfig;

/**
 * Start-up work of the app: fetches the remote config (the weather key). Splash and Home call
 * initialize(). Calling it again is harmless: each call sets the key to what the config server
 * serves, or leaves it when the server can't be reached.
 */
public final class AppInitializer {
    public static final AppInitializer Instance = new AppInitializer();

    private AppInitializer() {
    }

    public void initialize() {
        RemoteConfig.INSTANCE.fetchRemoteConfig();
    }
}
