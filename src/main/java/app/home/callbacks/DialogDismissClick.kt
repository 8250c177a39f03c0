/*
 * Closes a dialog when a view is clicked, choosing by kind between a plain dismiss and one of
 * several helper routines that receive both the dialog and the clicked view.
 */
package app.home.callbacks

import android.app.Dialog
import android.view.View
import com.example.compass.utility.AllDialogs
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.DataConvertPopup

// Click handlers that close a dialog, selected by kind.
class DialogDismissClick(
    private val dialog: Dialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kinds 1 to 9 delegate to those helpers; kind 0, kind 10 and any other value fall back to
        // a plain dismiss, so an unknown kind still closes the dialog.
        when (kind) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                AllDialogs.dismissCeliberateInfoDialog(dialog, view)
            }
            2 -> {
                AllDialogs.dismissEventDialog(dialog, view)
            }
            3 -> {
                AllDialogs.dismissExitDialog(dialog, view)
            }
            4 -> {
                AllDialogs.dismissNoInternetDialog(dialog, view)
            }
            5 -> {
                AllDialogs.dismissInternetInfoDialog(dialog, view)
            }
            6 -> {
                AllDialogs.dismissCompassSensorDialog(dialog, view)
            }
            7 -> {
                AllDialogs.dismissLeaveAppDialog(dialog, view)
            }
            8 -> {
                App_Utilities.dismissRateDialog(dialog, view)
            }
            9 -> {
                DataConvertPopup.dismissPopup(dialog, view)
            }
            10 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
