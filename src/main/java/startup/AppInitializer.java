package startup;

import app.places.RemoteConfig;

/**
 * Start-up work of the app: fetches the remote config (the weather key). Splash calls
 * initialize() and Home calls start(); only the first call of the process does the work.
 */
public final class AppInitializer {
    public static final AppInitializer Instance = new AppInitializer();

    private boolean initialized;

    private AppInitializer() {
    }

    public synchronized void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        RemoteConfig.INSTANCE.fetchRemoteConfig();
    }

    public static void start() {
        Instance.initialize();
    }
}
