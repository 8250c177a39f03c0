/*
 * Acts as a one-argument function callback for the Hajj main screen. Position 0 shows the
 * fragment's ad, and any other position finishes the host activity.
 */
package app.hajj.listeners

import com.example.compass.fragments.hajj_fragment.HajjScreenFragment
import androidx.activity.OnBackPressedCallback

// Position 0 receives the back-pressed callback, the other positions a Boolean
class HajjScreenBackCallback(private val fragment: HajjScreenFragment,
private val position: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(position){
            0 -> {
                // The casts only check the argument type and throw ClassCastException if a caller
                // passes the wrong type for this position; the values themselves are unused.
                p1 as OnBackPressedCallback
                fragment.showAd()
            }
            else -> {
                p1 as Boolean
                fragment.requireActivity().finish()
            }
        }
    }
}
