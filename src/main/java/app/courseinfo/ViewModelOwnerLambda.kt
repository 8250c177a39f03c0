/*
 * Supplies the hosting activity's ViewModelStore (kind 0), its default creation extras (kind 1) or
 * its default factory (any other kind), so view models obtained through it are shared with the
 * activity. requireActivity throws if the fragment is not attached.
 */
package app.courseinfo

import com.elrino.learning.fragments.courseinfo.CourseInfoFragment
import kotlin.jvm.internal.Lambda

class ViewModelOwnerLambda(
    val fragment: CourseInfoFragment,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    @Override
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
