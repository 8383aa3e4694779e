// Stand-in for ML Kit's shaded immutable map (not served): e() builds a map of three pairs.
package g6;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ah {
    private final Map<Object, Object> map;

    private ah(Map<Object, Object> map) {
        this.map = Collections.unmodifiableMap(map);
    }

    public static ah e(Object k1, Object v1, Object k2, Object v2, Object k3, Object v3) {
        Map<Object, Object> map = new HashMap<>();
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        return new ah(map);
    }
}
