// Stand-in for the crash-reporting library's logger (not served), under the name AnalyticsBridge calls:
// f() gives the shared logger, b() logs at debug level, k() at warning level, through android.util.Log.
package p8;

import android.util.Log;

public class f_2 {
    private static final f_2 LOGGER = new f_2();
    private static final String TAG = "FirebaseCrashlytics";

    public static f_2 f() {
        return LOGGER;
    }

    public void b(String text) {
        Log.d(TAG, text);
    }

    public void k(String text) {
        Log.w(TAG, text);
    }
}
