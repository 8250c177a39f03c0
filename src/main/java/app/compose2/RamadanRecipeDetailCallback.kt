package app.compose2

import app.lansalor.FragmentNavigation
import com.example.compass.ui.screen.ramadanrecipe.RamadanRecipeDetailFragment
import com.example.compass.utility.tryWithoutCatch

// Case 0 runs the pop through tryWithoutCatch; other cases pop the fragment's navigation directly.
internal class RamadanRecipeDetailCallback(
    private val fragment: RamadanRecipeDetailFragment,
    private val caseIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            // The inner instance must use a case other than 0; passing 0 would wrap itself again
            // without end.
            0 -> tryWithoutCatch(RamadanRecipeDetailCallback(fragment, 1))
            else -> FragmentNavigation.of(fragment).pop()
        }
    }
}
