/*
 * Collects the fragment view model's content flow with a LessonCollector bound to that fragment.
 */
package app.learning.ui

import com.elrino.learning.fragments.lesson.LessonContentFragment
import flow.collectFlow

internal suspend fun LessonFlowCollector(fragment: LessonContentFragment) {
    collectFlow(fragment.getViewModel().contentFlow, LessonCollector(fragment, null))
}
