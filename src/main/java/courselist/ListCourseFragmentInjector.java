package courselist;

import com.elrino.learning.fragments.courselist.ListCourseFragment;

/**
 * Member injection of ListCourseFragment; the Hilt fragment component implements it.
 */
public interface ListCourseFragmentInjector {
    void injectListCourseFragment(ListCourseFragment fragment);
}
