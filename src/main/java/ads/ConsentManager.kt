package ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Ad consent through the User Messaging Platform: asks for an update of the consent status and
 * shows the consent form when one is required.
 */
class ConsentManager(private val context: Context) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    fun needsConsent(): Boolean =
        consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED

    /** The context must be an Activity. */
    fun gatherConsent() {
        val activity = context as Activity
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(activity, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { }
        }, { })
    }
}
