package app.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import q8.f_2;

import r8.b_2;
import r8.c_2;

/**
 * Hands out forwarding objects whose targets are swapped once the analytics connector appears, so
 * callers never need to fetch them again.
 */
public class AnalyticsBridge {
    private final Deferred<AnalyticsConnector> connector;

    private volatile b_2 analyticsHandler;
    private volatile q8.a_2 listener;

    private final List<r8.a_2> pendingListeners;

    public AnalyticsBridge(Deferred<AnalyticsConnector> connector) {
        this(connector, new c_2(), new f_2());
    }

    public AnalyticsBridge(final Deferred<AnalyticsConnector> connector, b_2 analyticsHandler, q8.a_2 stubListener) {
        this.connector = connector;
        this.analyticsHandler = analyticsHandler;

        this.pendingListeners = new ArrayList<>();
        this.listener = stubListener;

        // Called last so all fields are set even if the connector invokes the callback during this
        // call.
        registerWhenAvailable();
    }

    private void registerWhenAvailable() {
        connector.whenAvailable(this::onAnalyticsAvailable);
    }

    private void logEvent(String name, Bundle params) {
        listener.a(name, params);
    }

    private void handleListener(r8.a_2 listener) {
        synchronized (this) {
            // Remember listeners registered before the connector is available so they can be replayed
            if (this.analyticsHandler instanceof c_2) {
                this.pendingListeners.add(listener);
            }

            this.analyticsHandler.a(listener);
        }
    }

    private void onAnalyticsAvailable(Provider<AnalyticsConnector> analytics) {
        p8.f_2.f().b("AnalyticsConnector now available.");

        AnalyticsConnector connector = (AnalyticsConnector) analytics.get();
        q8.e_2 realAnalytics = new q8.e_2(connector);

        e_2 crashListener = new e_2();
        // If neither origin accepts the listener, the stub listener and handler stay in place.
        if (registerCrashlyticsListener(connector, crashListener) == null) {
            p8.f_2.f().k("Could not register Firebase Analytics listener; a listener is already registered.");
        } else {
            p8.f_2.f().b("Registered Firebase Analytics listener.");

            q8.d_2 breadcrumbHandler = new q8.d_2();
            q8.c_2 breadcrumbListener = new q8.c_2(realAnalytics, 500, TimeUnit.MILLISECONDS);

            // Uses the same lock as handleListener, so no listener added during the replay and
            // swap is lost.
            synchronized (this) {
                for (r8.a_2 listener : this.pendingListeners) {
                    breadcrumbHandler.a(listener);
                }

                crashListener.d(breadcrumbHandler);
                crashListener.e(breadcrumbListener);

                // Both fields are volatile, so logEvent, which takes no lock, sees the new
                // listener.
                this.analyticsHandler = breadcrumbHandler;
                this.listener = breadcrumbListener;
            }
        }
    }

    // Tries the "clx" origin first and falls back to the "crash" origin.
    private static AnalyticsConnector.AnalyticsConnectorHandle registerCrashlyticsListener(AnalyticsConnector connector, e_2 listener) {
        AnalyticsConnector.AnalyticsConnectorHandle registration = connector.registerAnalyticsConnectorListener("clx", listener);
        if (registration == null) {
            p8.f_2.f().b("Could not register AnalyticsConnectorListener with Crashlytics origin.");

            registration = connector.registerAnalyticsConnectorListener("crash", listener);
            if (registration != null) {
                p8.f_2.f().k("A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.");
            }
        }
        return registration;
    }

    public q8.a_2 getEventListener() {
        // Returns a reference to logEvent, not the current listener, so each event goes to
        // whichever listener is current at call time.
        return this::logEvent;
    }

    public b_2 getAnalyticsHandler() {
        return this::handleListener;
    }
}
