// Stand-in for ML Kit's internal per-context storage handle (not served): holds the context.
package g6;

import android.content.Context;

public class gg {
    private final Context context;

    private gg(Context context) {
        this.context = context;
    }

    public static gg e(Context context) {
        return new gg(context);
    }
}
