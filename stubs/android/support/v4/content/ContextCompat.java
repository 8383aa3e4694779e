// Support-library name (pre-AndroidX) that the served ratingdialog 1.0.8 calls; hands on to AndroidX,
// as Jetifier would map it.
package android.support.v4.content;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
