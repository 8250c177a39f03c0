/*
 * Stores four untyped values and, on click, hands them with the clicked view to one of three
 * handlers, casting each to the type that handler takes. Modes 0 and 1 go to AllDialogs and every
 * other mode goes to App_Utilities. A value of the wrong type only shows up as a
 * ClassCastException when the view is clicked, not when the listener is built.
 */
package com.example.compass.utility

import android.app.Activity
import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.internal.Ref.IntRef

// The mode decides how the stored values are cast and which handler gets them.
class ActionClickListener(
    val source: Any?,
    val primaryCallback: KeyEvent.Callback?,
    val secondaryCallback: KeyEvent.Callback?,
    val payload: Any?,
    val mode: Int
) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (mode) {
            0 -> AllDialogs.selectCustomLansalorCount(
                source as TextView,
                primaryCallback as TextView,
                secondaryCallback as TextView,
                payload as EditText,
                v
            )
            // Because of erasure, this cast only checks that payload is some Function1, not its
            // parameter type.
            1 -> AllDialogs.onResetLansalorConfirmed(
                source as Activity,
                primaryCallback as Dialog,
                secondaryCallback as CheckBox,
                payload as Function1<Any?, Unit>,
                v
            )
            else -> App_Utilities.onRateButtonClick(
                source as IntRef,
                primaryCallback as Activity,
                secondaryCallback as Dialog,
                payload as EditText,
                v as TextView
            )
        }
    }
}
