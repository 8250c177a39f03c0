package app.onboard

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.example.compass.R
import com.example.compass.ui.screen.onboard.OnboardTOSFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The consent dialogs of the terms step: accepting goes on to the location step, closing
 * leaves the user on the terms screen.
 */
open class OnboardTOSDialogFragment : DialogFragment() {

    open val titleRes: Int get() = R.string.terms_title
    open val textRes: Int get() = R.string.terms_text

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(titleRes)
            .setMessage(textRes)
            .setPositiveButton(R.string.terms_accept) { _, _ ->
                findNavController().navigate(R.id.action_global_onboardLocationFragment)
            }
            .setNegativeButton(R.string.terms_close, null)
            .create()
}

class OnboardPrivacyPolicyDialogFragment : OnboardTOSDialogFragment() {
    override val titleRes: Int get() = R.string.privacy_title
    override val textRes: Int get() = R.string.privacy_text
}

/** The terms screen's continue once start-up is ready: the interstitial, then the next step. */
class TosContinueTask(val fragment: OnboardTOSFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.tosDialogCoroutine()
    }
}
