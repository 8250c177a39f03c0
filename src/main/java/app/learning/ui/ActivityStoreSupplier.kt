/*
 * Supplies one of three view-model pieces from the fragment's activity, chosen by kind, or returns
 * the fragment itself for any other kind.
 */
package app.learning.ui

import com.elrino.learning.fragments.lesson.LessonQuizFragment

class ActivityStoreSupplier(
    val fragment: LessonQuizFragment,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
