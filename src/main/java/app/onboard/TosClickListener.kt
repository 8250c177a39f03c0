/*
 * Handles taps on the terms screen by [kind]: continuing logs an event and then either starts the
 * continue task or shows the consent dialog, depending on the ad loader's state; any other kind
 * flags the app-open manager and opens the terms.
 */
package app.onboard

import ads.AdManagerProvider
import app.ads.state.AdLoadState
import app.ads5.AppOpenManager
import app.compass.analytics.trackEvent
import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.example.compass.ui.screen.onboard.OnboardTOSFragment
import com.example.compass.utility.App_Utilities
import kotlinx.coroutines.launch

/** Click handling of the terms screen: kind 0 continues, any other kind opens the terms. */
class TosClickListener(
    val fragment: OnboardTOSFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The event is logged on every continue tap, before the ad state is checked.
                trackEvent(null, "terms_conditions_scr_continue_click")

                if (AdManagerProvider.loader().state() == AdLoadState.Ready) {
                    // TosContinueTask runs in the fragment's lifecycle scope, so it is cancelled
                    // with the fragment's lifecycle.
                    fragment.lifecycleScope.launch(block = TosContinueTask(fragment))
                } else {
                    fragment.showConsentDialog()
                }
            }

            else -> {
                // Only this branch sets skipNextResume; kind 0 never touches it.
                AppOpenManager.getInstance().skipNextResume = true
                val context: Context = fragment.requireContext()
                App_Utilities.showTermsAndConditions(context)
            }
        }
    }
}
