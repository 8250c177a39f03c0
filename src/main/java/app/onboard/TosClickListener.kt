package app.onboard

import ads.AdController
import analytics.Tracker
import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.example.compass.ui.screen.onboard.OnboardTOSFragment
import com.example.compass.utility.App_Utilities
import kotlinx.coroutines.launch
import startup.InitState
import state.AppGlobals

/** Click handling of the terms screen: kind 0 continues, any other kind opens the terms. */
class TosClickListener(
    val fragment: OnboardTOSFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Logged on every click, whether or not initialisation is ready.
                Tracker.logEvent(null, "terms_conditions_scr_continue_click")

                // Continues only once the init tracker reports Ready. In every other state the
                // consent dialog is shown instead.
                if (AppGlobals.initTracker().currentState() == InitState.Ready) {
                    fragment.lifecycleScope.launch(block = TosContinueTask(fragment))
                } else {
                    fragment.showConsentDialog()
                }
            }

            else -> {
                // The flag is set before the terms are opened.
                AdController.getInstance().skipOnce = true
                val context: Context = fragment.requireContext()
                App_Utilities.showTermsAndConditions(context)
            }
        }
    }
}
