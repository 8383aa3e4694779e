// Stand-in for ML Kit's one-time environment initializer type (not served): h() runs once at set-up.
package na;

public abstract class b_2 {
    public abstract void h();
}
