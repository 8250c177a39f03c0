/*
 * Lazily supplied values for the survey fragment. Action 0 returns the survey destination's back
 * stack entry, and any other action returns the fragment's arguments bundle.
 */
package app.onboard

import androidx.navigation.fragment.findNavController
import com.example.compass.R
import com.example.compass.ui.screen.onboard.OnboardSurveyFragment

class OnboardSurveyProvider(
    val fragment1: OnboardSurveyFragment,
    val action: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        val that = fragment1
        when (action) {
            0 -> {
                // getBackStackEntry throws IllegalArgumentException if the survey destination is
                // not on the back stack.
                return that.findNavController().getBackStackEntry(R.id.onboardSurveyFragment)
            }
            else -> {
                val arguments = that.getArguments()
                if (arguments != null) {
                    return arguments
                }
                throw IllegalStateException("Fragment " + that + " has null arguments")
            }
        }
    }
}
