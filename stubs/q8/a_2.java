// Stand-in for the crash-reporting library's analytics event logger (not served): logs one event.
package q8;

import android.os.Bundle;

public interface a_2 {
    void a(String name, Bundle params);
}
