// Stand-in for ML Kit's internal options-log builder (not served): collects the language pair.
package g6;

public class fd_2 {
    private String source;
    private String target;

    public fd_2 a(String source) {
        this.source = source;
        return this;
    }

    public fd_2 b(String target) {
        this.target = target;
        return this;
    }

    public hd_2 c() {
        return new hd_2(source, target);
    }
}
