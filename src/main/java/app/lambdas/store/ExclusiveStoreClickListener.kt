/*
 * Runs one of the exclusive store screen's button actions, chosen by the kind fixed at
 * construction. Each branch first sends its own analytics event and then acts through the
 * fragment: it goes back, starts a purchase through BillingManager with callbacks bound to the
 * fragment, or opens the terms or privacy page. Every branch returns Unit.
 */
package app.lambdas.store

import app.compass.analytics.AppComposeUtils
import app.billing2.BillingManager
import app.callbacks.FragmentCallback
import com.example.compass.ui.screen.iap.exclusivestore.ExclusiveStoreFragment
import com.example.compass.utility.App_Utilities
import app.learning.ui.CallbackFunction
import products.BillingItems as PermissionRequestCode
import util.DbUtil

// kind: 0 close, 1 purchase, 2 terms, otherwise privacy policy
class ExclusiveStoreClickListener(
    private val fragment: ExclusiveStoreFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        // Kinds 0 to 2 are matched exactly, and any other value, negative ones included, falls to
        // the privacy policy branch.
        when (kind) {
            0 -> {
                AppComposeUtils.trackEvent(null, "exclusive_store_close_click")
                DbUtil.navigateBack(fragment)
                return Unit
            }
            1 -> {
                AppComposeUtils.trackEvent(null, "exclusive_store_purchase_click")
                val billingClient = BillingManager.billingClient
                // requireActivity and requireContext throw if the fragment is not attached, so the
                // purchase, terms and privacy actions work only while the fragment is attached.
                val activity = fragment.requireActivity()
                BillingManager.launchPurchaseFlow(activity, PermissionRequestCode.code, CallbackFunction(fragment, 9), FragmentCallback(fragment, 3))
                return Unit
            }
            2 -> {
                AppComposeUtils.trackEvent(null, "exclusive_store_tos_click")
                val appUtilities = App_Utilities
                val context = fragment.requireContext()
                appUtilities.showTermsAndConditions(context)
                return Unit
            }
            else -> {
                AppComposeUtils.trackEvent(null, "exclusive_store_privacy_click")
                val appUtilities = App_Utilities
                val context = fragment.requireContext()
                appUtilities.showPrivacyPolicy(context)
                return Unit
            }
        }
    }
}
