package ads

import android.app.Activity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import utils.ConsentState

/** The home screen's ad services: the ad-consent step, made on first use. */
object AdManager {
    @JvmField
    val consent: Lazy<ConsentGate> = lazy { ConsentGate() }

    /** Asks for ad consent when the form is required and records whether ads may be requested. */
    class ConsentGate {
        fun init(activity: Activity) {
            val info = UserMessagingPlatform.getConsentInformation(activity)
            info.requestConsentInfoUpdate(
                activity,
                ConsentRequestParameters.Builder().build(),
                {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                        ConsentState.adsAllowed = info.canRequestAds()
                    }
                },
                { ConsentState.adsAllowed = info.canRequestAds() }
            )
        }
    }
}
