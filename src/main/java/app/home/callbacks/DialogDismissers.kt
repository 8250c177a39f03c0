package app.home.callbacks

import android.app.Dialog
import android.view.View
import com.example.compass.utility.AllDialogs
import com.example.compass.utility.App_Utilities
import inappupdate.InAppUpdateConfirmationListener

// The close buttons of the app's info dialogs: each one only closes its dialog.

fun AllDialogs.dismissCeliberateInfoDialog(dialog: Dialog, view: View) = dialog.dismiss()

fun AllDialogs.dismissEventDialog(dialog: Dialog, view: View) = dialog.dismiss()

fun AllDialogs.dismissExitDialog(dialog: Dialog, view: View) = dialog.dismiss()

fun AllDialogs.dismissNoInternetDialog(dialog: Dialog, view: View) = dialog.dismiss()

fun AllDialogs.dismissInternetInfoDialog(dialog: Dialog, view: View) = dialog.dismiss()

fun AllDialogs.dismissCompassSensorDialog(dialog: Dialog, view: View) = dialog.dismiss()

fun AllDialogs.dismissLeaveAppDialog(dialog: Dialog, view: View) = dialog.dismiss()

fun App_Utilities.dismissRateDialog(dialog: Dialog, view: View) = dialog.dismiss()

/** The update dialog's confirm button: the dialog closes first, then the listener is told. */
fun AllDialogs.onInAppUpdateConfirmed(dialog: Dialog, listener: InAppUpdateConfirmationListener, view: View) {
    dialog.dismiss()
    listener.onConfirmClicked()
}
