/*
 * Supplies view-model wiring for the compass fragment as a no-argument function chosen by kind.
 * Kinds 0 to 5 return the host activity's store, creation extras or factory, and the pairs 0 and
 * 3, 1 and 4, and 2 and 5 return the same thing. Any other kind returns the back-stack entry for
 * compass_nav_graph.
 */
package app.compass.handlers

import com.example.compass.R
import com.example.compass.ui.screen.compass.CompassFragment
import app.lansalor.FragmentNavigation
import kotlin.jvm.internal.Lambda

class CompassViewModelProvider(
    private val fragment: CompassFragment,
    private val kind: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> fragment.requireActivity().viewModelStore
        4 -> fragment.requireActivity().defaultViewModelCreationExtras
        5 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> FragmentNavigation.findNavController(fragment).getBackStackEntry(R.id.compass_nav_graph)
    }
}
