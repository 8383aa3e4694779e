package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

/**
 * The listener AnalyticsBridge registers with the analytics connector. Each event analytics reports
 * goes to the "clx" receiver when it came from the crash-reporting origin, else to the breadcrumb
 * receiver.
 */
class CrashlyticsAnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
    private AnalyticsEventReceiver breadcrumbReceiver;
    private AnalyticsEventReceiver crashlyticsOriginReceiver;

    void setBreadcrumbEventReceiver(AnalyticsEventReceiver receiver) {
        this.breadcrumbReceiver = receiver;
    }

    void setCrashlyticsOriginEventReceiver(AnalyticsEventReceiver receiver) {
        this.crashlyticsOriginReceiver = receiver;
    }

    @Override
    public void onMessageTriggered(int id, Bundle extras) {
        String name = extras == null ? null : extras.getString("name");
        if (name == null) return;
        Bundle params = extras.getBundle("params");
        if (params == null) params = new Bundle();
        if ("clx".equals(params.getString("_o"))) {
            if (crashlyticsOriginReceiver != null) crashlyticsOriginReceiver.onEvent(name, params);
        } else if (breadcrumbReceiver != null) {
            breadcrumbReceiver.onEvent(name, params);
        }
    }
}
