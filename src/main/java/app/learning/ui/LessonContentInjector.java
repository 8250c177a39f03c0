package app.learning.ui;

import com.elrino.learning.fragments.lesson.LessonContentFragment;

/**
 * Interface to provide injection for LessonContentFragment
 */
public interface LessonContentInjector {
    /**
     * Called at most once per fragment instance, guarded by the injected flag in
     * HiltLessonContentFragment.
     */
    void injectLessonContentFragment(LessonContentFragment fragment);
}
