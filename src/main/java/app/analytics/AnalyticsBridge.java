/*
 * Connects Crashlytics breadcrumb and event logging to Firebase Analytics once the deferred
 * AnalyticsConnector resolves. Until then the bridge holds a DisabledBreadcrumbSource and an
 * UnavailableAnalyticsEventLogger, and it queues every breadcrumb handler registered in the
 * meantime. When the connector arrives, the bridge registers a listener, first under the "clx"
 * origin and then under "crash". If that works, it replays the queued handlers into a new
 * BreadcrumbAnalyticsEventReceiver and swaps both volatile fields under the same lock. The objects
 * returned by getEventListener and getAnalyticsHandler delegate to whatever those fields hold at
 * call time, so callers pick up the swap without fetching them again.
 */
package app.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.UnavailableAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public class AnalyticsBridge {
    private final Deferred<AnalyticsConnector> connector;

    /**
     * Volatile so that lambda callers reading without the lock see the receiver installed by
     * onAnalyticsAvailable.
     */
    private volatile BreadcrumbSource analyticsHandler;
    /**
     * Read without locking by logEvent and replaced once inside the synchronized block, so it is
     * volatile for visibility.
     */
    private volatile AnalyticsEventLogger listener;

    /**
     * Guarded by this. Handlers are added only while analyticsHandler is still the
     * DisabledBreadcrumbSource, and they are replayed into the real receiver when the connector
     * becomes available.
     */
    private final List<BreadcrumbHandler> pendingListeners;

    public AnalyticsBridge(Deferred<AnalyticsConnector> connector) {
        this(connector, new DisabledBreadcrumbSource(), new UnavailableAnalyticsEventLogger());
    }

    public AnalyticsBridge(final Deferred<AnalyticsConnector> connector, BreadcrumbSource analyticsHandler, AnalyticsEventLogger stubListener) {
        this.connector = connector;
        this.analyticsHandler = analyticsHandler;

        this.pendingListeners = new ArrayList<>();
        this.listener = stubListener;

        // Runs last so that the stubs and pendingListeners are assigned before the availability
        // callback can touch them.
        registerWhenAvailable();
    }

    private void registerWhenAvailable() {
        connector.whenAvailable(this::onAnalyticsAvailable);
    }

    private void logEvent(String name, Bundle params) {
        listener.logEvent(name, params);
    }

    /**
     * The check, the queueing and the registration happen under the lock that onAnalyticsAvailable
     * holds during the swap. A handler is therefore either queued before the replay or registered
     * directly on the new receiver, never lost between the two.
     */
    private void handleListener(BreadcrumbHandler listener) {
        synchronized (this) {
            // Remember listeners registered before the connector is available so they can be replayed
            if (this.analyticsHandler instanceof DisabledBreadcrumbSource) {
                this.pendingListeners.add(listener);
            }

            this.analyticsHandler.registerBreadcrumbHandler(listener);
        }
    }

    private void onAnalyticsAvailable(Provider<AnalyticsConnector> analytics) {
        Logger.getLogger().d("AnalyticsConnector now available.");

        AnalyticsConnector connector = analytics.get();
        CrashlyticsOriginAnalyticsEventLogger realAnalytics = new CrashlyticsOriginAnalyticsEventLogger(connector);

        CrashlyticsAnalyticsListener crashListener = new CrashlyticsAnalyticsListener();
        // A null result means neither origin accepted the listener. The stubs then stay in place
        // and later events and breadcrumbs keep going to them.
        if (registerCrashlyticsListener(connector, crashListener) == null) {
            Logger.getLogger().w("Could not register Firebase Analytics listener; a listener is already registered.");
        } else {
            Logger.getLogger().d("Registered Firebase Analytics listener.");

            BreadcrumbAnalyticsEventReceiver breadcrumbHandler = new BreadcrumbAnalyticsEventReceiver();
            // Events of Crashlytics origin go through this blocking wrapper around the real
            // logger, with a 500 ms limit.
            BlockingAnalyticsEventLogger breadcrumbListener = new BlockingAnalyticsEventLogger(realAnalytics, 500, TimeUnit.MILLISECONDS);

            // Replay, wiring and the field swap happen together under the same lock as
            // handleListener, which is why no handler can slip in between reading pendingListeners
            // and installing the new receiver.
            synchronized (this) {
                for (BreadcrumbHandler listener : this.pendingListeners) {
                    breadcrumbHandler.registerBreadcrumbHandler(listener);
                }

                crashListener.setBreadcrumbEventReceiver(breadcrumbHandler);
                crashListener.setCrashlyticsOriginEventReceiver(breadcrumbListener);

                this.analyticsHandler = breadcrumbHandler;
                this.listener = breadcrumbListener;
            }
        }
    }

    // Tries the "clx" origin first and falls back to the "crash" origin.
    private static AnalyticsConnector.AnalyticsConnectorHandle registerCrashlyticsListener(AnalyticsConnector connector, CrashlyticsAnalyticsListener listener) {
        AnalyticsConnector.AnalyticsConnectorHandle registration = connector.registerAnalyticsConnectorListener("clx", listener);
        if (registration == null) {
            Logger.getLogger().d("Could not register AnalyticsConnectorListener with Crashlytics origin.");

            registration = connector.registerAnalyticsConnectorListener("crash", listener);
            if (registration != null) {
                // Logged only when the "clx" origin was refused and the "crash" origin then
                // succeeded.
                Logger.getLogger().w("A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.");
            }
        }
        return registration;
    }

    /**
     * Each call returns a new lambda, but all of them read the current listener field. A logger
     * obtained before the connector is available therefore forwards to the real one after the
     * swap.
     */
    public AnalyticsEventLogger getEventListener() {
        return this::logEvent;
    }

    /**
     * Like getEventListener, this delegates on every call, so handlers registered through it are
     * queued or attached according to the bridge's state at that moment.
     */
    public BreadcrumbSource getAnalyticsHandler() {
        return this::handleListener;
    }
}
