// Stand-in for the crash-reporting library's event logger (not served): logs each event to Firebase
// Analytics through the analytics connector, under the crash-reporting origin "clx".
package q8;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public class e_2 implements a_2 {
    private final AnalyticsConnector connector;

    public e_2(AnalyticsConnector connector) {
        this.connector = connector;
    }

    @Override
    public void a(String name, Bundle params) {
        connector.logEvent("clx", name, params);
    }
}
