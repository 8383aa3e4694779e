// Stand-in for ML Kit's SharedPrefManager (not served): nothing reads it here; holds the context.
package ma;

import android.content.Context;

public class o_2 {
    private final Context context;

    public o_2(Context context) {
        this.context = context;
    }
}
