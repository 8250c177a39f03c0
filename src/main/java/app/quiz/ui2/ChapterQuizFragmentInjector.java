/*
 * Declares the method Hilt's component uses to inject a ChapterQuizFragment.
 */
package app.quiz.ui2;

import com.elrino.learning.fragments.chapter.ChapterQuizFragment;

public interface ChapterQuizFragmentInjector {
    void injectChapterQuizFragment(ChapterQuizFragment chapterQuizFragment);
}
