/*
 * Wraps a fragment in a no-argument function that returns whatever FragmentNavigation.navigatorOf
 * gives for that fragment.
 */
package navigation.safe

import androidx.fragment.app.Fragment
import app.lansalor.FragmentNavigation

class SafeNavigateAction(
    private val fragment: Fragment,
    private val navId: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Every navId, including 0 and 1, makes the same call.
        return when (navId) {
            0 -> FragmentNavigation.navigatorOf(fragment)
            1 -> FragmentNavigation.navigatorOf(fragment)
            else -> FragmentNavigation.navigatorOf(fragment)
        }
    }
}
