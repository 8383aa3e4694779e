package util

import android.content.Context
import android.widget.Toast

/**
 * Shows a short toast with a string resource. Does nothing without a context.
 */
object ToastHelper {
    @JvmStatic
    fun showToast(context: Context?, resId: Int) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
        }
    }
}
