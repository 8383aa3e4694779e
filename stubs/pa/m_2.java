// Stand-in for ML Kit translate's environment initializer (not served): the apertium engine needs no
// set-up, so h() only records that it ran.
package pa;

import android.content.Context;

public class m_2 extends na.b_2 {
    private final Context context;
    private final na.c_2 files;
    private boolean initialized;

    public m_2(Context context, na.c_2 files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public void h() {
        initialized = true;
    }
}
