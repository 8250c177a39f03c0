/*
 * Each kind reads from the fragment's host activity rather than from the fragment, so view models
 * built from these values use the activity's store, extras and factory. requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package learning.courselist.ui

import com.elrino.learning.fragments.courselist.ListCourseFragment

// Supplies the activity's view model store (0), creation extras (1) or factory (other).
class ViewModelOwnerLambda(
    private val fragment: ListCourseFragment,
    private val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            else -> return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
