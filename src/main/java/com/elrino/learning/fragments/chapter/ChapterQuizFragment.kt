/*
 * Runs a chapter test as a Compose screen. content renders the quiz state and submitted flag from
 * ChapterQuizViewModel and passes answer and submit clicks to it, while back clicks navigate up.
 * onStart reads the chapterTest argument, records the study time, sets the page index and title,
 * and loads the test's quiz only when none is present.
 */
package com.elrino.learning.fragments.chapter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elrino.learning.model.ChapterTest
import com.elrino.learning.model.ChapterTest as ChapterTestArg
import quizscreen.ChapterQuizScreen
import app.quiz.ui2.BaseChapterQuizFragment
import app.navigation.trackEvent
import app.learning.CourseViewModel
import learningviewmodels.ChapterQuizViewModel

class ChapterQuizFragment : BaseChapterQuizFragment() {
    val quizViewModel by viewModels<ChapterQuizViewModel>()
    val courseViewModel by activityViewModels<CourseViewModel>()
    private lateinit var chapterTest: ChapterTest

    @Composable
    override fun content() {
        super.content()
        val state = quizViewModel.lesson.collectAsState().value
        ChapterQuizScreen(
            state = state,
            submitted = quizViewModel.submitted.collectAsState().value,
            onNavigationClick = {
                findNavController().navigateUp()
            },
            onAnswerClick = {
                quizViewModel.selectAnswer(it)
            },
            onSubmitClick = {
                quizViewModel.submitQuiz()
            },
        )
    }

    override fun onStart() {
        super.onStart()

        trackEvent("module_test_scr")

        // Throws if the fragment has no arguments or the chapterTest entry is missing, because a
        // null result cannot be cast to ChapterTest.
        chapterTest = requireArguments().getSerializable("chapterTest") as ChapterTestArg

        // Update last study time
        quizViewModel.updateLastStudyTime(chapterTest)

        quizViewModel.currentPageIndex = chapterTest.questionQuantity


        // Set title of screen
        quizViewModel.updateTitle(chapterTest.title)

        // onStart runs again each time the fragment comes back to the foreground. The quiz is
        // therefore loaded only while the view model holds none.
        if (quizViewModel.hasQuizzes().not()) {
            // Load quiz
            quizViewModel.loadQuiz(chapterTest.testPath)
        }
    }
}
