/*
 * Declares the one call that injects dependencies into a CourseStudyFragment.
 */
package app.courses2;

import com.elrino.learning.fragments.coursestudy.CourseStudyFragment;

public interface CourseStudyFragmentInjector {
    void injectCourseStudyFragment(CourseStudyFragment courseStudyFragment);
}
