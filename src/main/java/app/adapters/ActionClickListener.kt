/*
 * Forwards a view click to a CheckboxToggleAction; either mode value ends in the same invoke call.
 */
package app.adapters

import android.view.View

class ActionClickListener(
    private val action: CheckboxToggleAction,
    private val mode: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
        when(mode){
            CheckboxToggleAction.CheckBox->action.invoke()
            else->action.invoke()
            }


        }
    }
