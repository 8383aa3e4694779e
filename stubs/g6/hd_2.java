// Stand-in for ML Kit's internal options-log record (not served): the language pair.
package g6;

public class hd_2 {
    private final String source;
    private final String target;

    hd_2(String source, String target) {
        this.source = source;
        this.target = target;
    }
}
