package helpers

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.ads.load.AdGate
import com.google.android.ump.UserMessagingPlatform
import utils.AppUtils

/**
 * Window and ad-consent helpers of the start screens.
 */
object ActivityHelper {
    @JvmStatic
    fun prepareWindow(activity: FragmentActivity) = AppUtils.prepareWindow(activity)

    @JvmStatic
    fun setSystemBars(activity: FragmentActivity, lightBars: Boolean) = AppUtils.configureSystemBars(activity, lightBars)

    /** Ads may be requested once consent allows it and the user has no purchase. */
    @JvmStatic
    fun canRequestAds(context: Context): Boolean =
        UserMessagingPlatform.getConsentInformation(context).canRequestAds() && AdGate.adsAllowed()
}
