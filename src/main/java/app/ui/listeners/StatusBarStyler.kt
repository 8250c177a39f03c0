/*
 * Runs one of three actions selected by id, using a target object and a flag. Id 0 passes a
 * fragment's activity and the flag to AppUtils.runSafelyOnActivity. Id 1 builds an
 * API-level-specific controller for a FragmentActivity's window and calls O with the flag. Any
 * other id returns true only when a q0.p_2 is empty and the flag is false.
 */
package app.ui.listeners

import U1.C0_2
import U1.D0_2
import U1.E0_2
import U1.F0_2
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util.AppUtils

class StatusBarStyler(private val id: Int, private val `p$0`: Any?, private val `p$1`: Boolean) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                AppUtils.runSafelyOnActivity(
                    (`p$0` as Fragment).activity,
                    `p$1`
                )
                return Unit
            }

            1 -> {
                // A null activity skips the controller step, but Unit is still returned.
                val actvity = `p$0` as FragmentActivity?
                if (actvity != null) {
                    val window = actvity.window
                    val decorView = actvity.window.decorView
                    val keyboardController = ec.c_2(decorView)
                    val sdkInt = Build.VERSION.SDK_INT
                    // Picks the insets controller implementation for the running API level.
                    (if (sdkInt >= 35) F0_2(window, keyboardController)
                    else if (sdkInt >= 30) E0_2(window, keyboardController)
                    else if (sdkInt >= 26) D0_2(window, keyboardController)
                    else C0_2(window, keyboardController)).O(`p$1`)
                }
                return Unit
            }

            else -> {
                return (`p$0` as q0.p_2).isEmpty() && !`p$1`
            }
        }
    }
}
