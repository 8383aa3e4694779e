/*
 * Checks that start-up keeps the existing weather key when the Remote Config server can't be
 * reached, and takes the served key when it can. The server URL reaches the app through the
 * remoteconfig.url system property.
 */
package app.places;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import servers.RemoteConfigServer;
import startup.AppInitializer;

@RunWith(RobolectricTestRunner.class)
public class RemoteWeatherKeyTest {

    @After
    public void clearUrl() {
        // Clearing the property keeps one test's server URL from leaking into later tests in the
        // same JVM.
        System.clearProperty("remoteconfig.url");
    }

    @Test
    public void startKeepsTheKeyOfflineAndTakesTheServedKey() throws Exception {
        String before = RemoteConfig.INSTANCE.getWeatherKey();
        // Starting a server and closing it at once leaves a URL where nothing listens, so the
        // first initialize() fetch fails.
        RemoteConfigServer gone = RemoteConfigServer.start();
        System.setProperty("remoteconfig.url", gone.url());
        gone.close();
        AppInitializer.Instance.initialize();
        awaitFetches();
        assertEquals(before, RemoteConfig.INSTANCE.getWeatherKey());

        try (RemoteConfigServer server = RemoteConfigServer.start()) {
            System.setProperty("remoteconfig.url", server.url());
            AppInitializer.Instance.initialize();
            awaitFetches();
            // Exactly one fetch reached the live server, and its key replaced the earlier one.
            assertEquals(1, server.fetchCount());
            assertEquals("test-weather-key", RemoteConfig.INSTANCE.getWeatherKey());
        }
    }

    /** Fetches run one at a time: once a later one is done, the app's is done too. */
    private static void awaitFetches() throws InterruptedException {
        Task<Boolean> later = FirebaseRemoteConfig.getInstance().fetchAndActivate();
        // Polls at most 500 times at 10 ms, about 5 s. A task still unfinished does not fail here;
        // the asserts that follow decide. Idling the main looper afterwards runs callbacks the
        // fetch posted there.
        for (int i = 0; i < 500 && !later.isComplete(); i++) {
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }
}
