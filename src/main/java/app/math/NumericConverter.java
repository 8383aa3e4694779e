package app.math;

/*変換系*/
/**
 * <p>
 * NumericConverter は、NumericSupport の数値変換メソッドを
 * 静的メソッドとして公開するクラスです。
 * @see NumericSupport
 **/
public abstract class NumericConverter extends NumericSupport {
    public static int doubleToInt(double number) {
        // Qualified with NumericSupport, because an unqualified call would resolve to this hiding
        // method and recurse forever.
        return NumericSupport.doubleToInt(number);
    }//doubleToInt

    public static int floatToInt(float number) {
        return NumericSupport.floatToInt(number);
    }//floatToInt

    public static long floatToLong(float number) {
        return NumericSupport.floatToLong(number);
    }
}
