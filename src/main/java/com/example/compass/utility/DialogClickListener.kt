/*
 * Holds five values fixed at construction and, on each click, forwards them unchanged with the
 * clicked view to one of three AllDialogs selectors.
 */
package com.example.compass.utility

import android.view.View
import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.internal.Ref.IntRef

// The mode picks which lansalor count the click selects.
class DialogClickListener(
    val titleView: TextView,
    val subtitleView: TextView,
    val hintView: TextView,
    val inputField: EditText,
    val callback: IntRef,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Mode 0 calls the 100 selector and mode 1 the 33 selector. Every other value, negatives
        // included, falls to the 99 selector.
        when (mode) {
            0 -> AllDialogs.select100LansalorCount(
                titleView,
                subtitleView,
                hintView,
                inputField,
                callback,
                v
            )
            1 -> AllDialogs.select33LansalorCount(
                titleView,
                subtitleView,
                hintView,
                inputField,
                callback,
                v
            )
            else -> AllDialogs.select99LansalorCount(
                titleView,
                subtitleView,
                hintView,
                inputField,
                callback,
                v
            )
        }
    }
}
