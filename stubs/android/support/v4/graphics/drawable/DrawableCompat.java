// Support-library name (pre-AndroidX) that the served ratingdialog 1.0.8 calls; hands on to AndroidX,
// as Jetifier would map it.
package android.support.v4.graphics.drawable;

import android.graphics.drawable.Drawable;

public final class DrawableCompat {
    private DrawableCompat() {
    }

    public static void setTint(Drawable drawable, int tint) {
        androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, tint);
    }
}
