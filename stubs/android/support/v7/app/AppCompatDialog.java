// Support-library name (pre-AndroidX) that the served ratingdialog 1.0.8 is compiled against; the
// AndroidX class under its old name, as Jetifier would map it.
package android.support.v7.app;

import android.content.Context;

public class AppCompatDialog extends androidx.appcompat.app.AppCompatDialog {
    public AppCompatDialog(Context context) {
        super(context);
    }
}
