// Stand-in for the crash-reporting library's logger used while analytics is absent (not served): the
// event has nowhere to go and is dropped.
package q8;

import android.os.Bundle;

public class f_2 implements a_2 {
    @Override
    public void a(String name, Bundle params) {
        p8.f_2.f().b("Analytics is not available; event " + name + " dropped.");
    }
}
