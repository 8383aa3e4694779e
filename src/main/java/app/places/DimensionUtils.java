/*
 * Converts dp to pixels with the system display density, scaling by densityDpi/160; at 480 dpi the
 * factor is 3.0, so 10 dp becomes 30.0 before the int conversion.
 */
package app.places;

import android.content.res.Resources;

import app.math.NumericConverter;

public abstract class DimensionUtils {
    public static final int dpToPx(int dp) {
        return NumericConverter.floatToInt(dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f));
    }
}
