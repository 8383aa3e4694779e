/*
 * Robolectric test of AnalyticsBridge against a hand-built AnalyticsConnector proxy. It checks
 * that a breadcrumb handler registered before analytics is available is used once the deferred
 * connector is handed over. It checks that the bridge registers under "clx" and then "crash" when
 * the first registration returns null. It also checks that an event logged before the connector
 * exists never reaches it, and that a later event is sent through the connector promptly without
 * adding a breadcrumb.
 */
package app.analytics;

import static org.junit.Assert.*;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Deferred;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsBridgeTest {
    /**
     * Builds the bundle shape the listener receives: an event name and a params bundle whose "_o"
     * entry carries the origin.
     */
    private static Bundle message(String name, String origin) {
        Bundle params = new Bundle();
        params.putString("_o", origin);
        params.putString("item", "x");
        Bundle extras = new Bundle();
        extras.putString("name", name);
        extras.putBundle("params", params);
        return extras;
    }

    @Test
    public void replaysEarlyBreadcrumbHandlerAndSendsLaterEventsToAnalytics() {
        List<Deferred.DeferredHandler<AnalyticsConnector>> waiting = new ArrayList<>();
        // The Deferred only collects handlers, so analytics stays unavailable until the test calls
        // handle below.
        AnalyticsBridge bridge = new AnalyticsBridge(waiting::add);

        List<String> breadcrumbs = new ArrayList<>();
        bridge.getAnalyticsHandler().registerBreadcrumbHandler(breadcrumbs::add);
        // Logged while no connector exists; the calls list later holds only the two registrations
        // before "_ae", which shows this event never reached the connector.
        bridge.getEventListener().logEvent("dropped", new Bundle());

        List<String> calls = new ArrayList<>();
        AnalyticsConnector.AnalyticsConnectorListener[] registered = new AnalyticsConnector.AnalyticsConnectorListener[1];
        // Dynamic proxy for AnalyticsConnector: registration calls are recorded, and any other
        // call is treated as logEvent(origin, name, params), recorded, and echoed straight back to
        // the listener with that origin and name.
        AnalyticsConnector connector = (AnalyticsConnector) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AnalyticsConnector.class}, (proxy, method, args) -> {
                    if (method.getName().equals("registerAnalyticsConnectorListener")) {
                        calls.add("register " + args[0]);
                        if (args[0].equals("clx")) return null; // old analytics: only "crash" accepted
                        // Keeps the listener from the accepted registration, so the test can push
                        // messages into it.
                        registered[0] = (AnalyticsConnector.AnalyticsConnectorListener) args[1];
                        return (AnalyticsConnector.AnalyticsConnectorHandle) Proxy.newProxyInstance(getClass().getClassLoader(),
                                new Class<?>[] {AnalyticsConnector.AnalyticsConnectorHandle.class}, (p, m, a) -> null);
                    }
                    calls.add("log " + args[0] + " " + args[1]);
                    registered[0].onMessageTriggered(0, message((String) args[1], (String) args[0]));
                    return null;
                });
        // Exactly one handler is waiting before the connector is supplied.
        assertEquals(1, waiting.size());
        waiting.get(0).handle(() -> connector);
        // Registration tries "clx" first and only then "crash".
        assertEquals(List.of("register clx", "register crash"), calls);

        // A message from origin "app" must reach the earlier breadcrumb handler, written as JSON
        // that contains the event name.
        registered[0].onMessageTriggered(1, message("screen_view", "app"));
        assertEquals(1, breadcrumbs.size());
        assertTrue(breadcrumbs.get(0), breadcrumbs.get(0).contains("\"name\":\"screen_view\""));

        long start = System.nanoTime();
        bridge.getEventListener().logEvent("_ae", new Bundle());
        // Index 2 follows the two registrations, confirming that "dropped" was never logged.
        assertEquals("log clx _ae", calls.get(2));
        assertTrue(System.nanoTime() - start < 400_000_000L); // the "clx" echo ended the wait
        // The synchronous "clx" echo of "_ae" adds no breadcrumb, so the count stays at 1.
        assertEquals(1, breadcrumbs.size());
    }
}
