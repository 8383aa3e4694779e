package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import gps.brasil.mapas.directions.online.R

/**
 * Shown after a good rating: thanks the user and tells how the rating is handled.
 */
class PrivacyDialog(context: Context) : AlertDialog(context) {
    init {
        setTitle(R.string.rating_thanks_title)
        setMessage(context.getString(R.string.rating_thanks_message))
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
    }
}
