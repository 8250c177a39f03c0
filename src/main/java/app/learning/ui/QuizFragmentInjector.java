package app.learning.ui;

import com.elrino.learning.fragments.lesson.LessonQuizFragment;

/**
 * Interface to provide injection for LessonQuizFragment
 */
public interface QuizFragmentInjector {
    /**
     * Called at most once per fragment instance, guarded by the injected flag in
     * HiltLessonQuizFragment.
     */
    void injectLessonQuizFragment(LessonQuizFragment fragment);
}
