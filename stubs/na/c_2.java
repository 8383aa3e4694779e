// Stand-in for ML Kit's ModelFileHelper (not served): nothing reads it here; holds the context.
package na;

import android.content.Context;

public class c_2 {
    private final Context context;

    public c_2(Context context) {
        this.context = context;
    }
}
