// Stand-in for ML Kit's CloseGuard (not served): only its factory is passed around here.
package ma;

public class b_2 {
    public static class a_2 {
    }
}
