package backpress

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * Back on an onboarding step that must not return to the step before it (kind 2: the location
 * step): the app is closed instead.
 */
class HomeCallback(val fragment: Fragment, val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.activity?.finish()
    }
}
