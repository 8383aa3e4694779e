package app.math;

/**
 * Rounding conversions that NumericConverter exposes: halves round up, results beyond the target
 * type's range are clamped to it.
 */
public abstract class NumericSupport {
    public static int doubleToInt(double number) {
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, Math.round(number)));
    }

    public static int floatToInt(float number) {
        return Math.round(number);
    }

    public static long floatToLong(float number) {
        return Math.round((double) number);
    }
}
