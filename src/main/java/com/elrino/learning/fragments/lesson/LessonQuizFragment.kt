/*
 * Runs the quiz for one lesson and then moves on through the course. onStart takes the lesson from
 * the arguments and gives it to a QuizViewModel2 scoped to this fragment. The activity-scoped
 * CourseViewModel supplies the chapter list that decides what comes next. The feedback screen
 * sends back, retry, next, close and answer selection to the quiz view model or to navigation.
 * When nextQuestion returns false, openNextLesson opens the next lesson or chapter test, or pops
 * back past the course list.
 */
package com.elrino.learning.fragments.lesson

import ads.AdManagerProvider
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elrino.learning.model.ChapterTest
import com.elrino.learning.model.Lesson
import components.AppUtils
import app.learning.ui.HiltLessonQuizFragment
import app.learning.ui.LessonQuizFragmentArgs
import app.navigation.directions.ToChapterQuizDirections
import app.navigation.directions.ToLessonDirections
import com.example.compass.R
import app.learning.CourseViewModel
import app.learning.QuizViewModel2

class LessonQuizFragment : HiltLessonQuizFragment() {
  var lesson: Lesson? = null
  val quizViewModel: QuizViewModel2 by viewModels()
  val courseViewModel: CourseViewModel by activityViewModels()

  override fun onStart() {
    super.onStart()
    AdManagerProvider.current()?.onScreenStart(requireContext())
    lesson = LessonQuizFragmentArgs.fromBundle(requireArguments()).lesson
    quizViewModel.currentLesson = lesson

    // Quizzes are chosen in this order: quizzes already held by the view model are kept, then
    // quizzes embedded in the lesson are used, and otherwise they are loaded from quizPath. With
    // none of these, nothing is loaded.
    if (quizViewModel.hasQuizzes()) return
    if (lesson?.quizzes?.quizzes.isNullOrEmpty().not()) {
      // Not null here, because the check above found a non-empty quiz list.
      quizViewModel.updateQuizzes(lesson?.quizzes!!)
      return
    }

    lesson?.quizPath?.let { quizViewModel.loadQuiz(it) }
  }

  @Composable
  override fun content() {
    val quiz = quizViewModel.quizStateFlow.collectAsState().value
    AppUtils.AnswerFeedback(
      question = quiz,
      onBackAction = { requireActivity().onBackPressedDispatcher.onBackPressed() },
      onTryAgainAction = { quizViewModel.retake() },
      onNextAction = { if (!quizViewModel.nextQuestion()) openNextLesson() },
      onCloseAction = { findNavController().popBackStack() },
      onAnswerSelected = { answer -> quizViewModel.selectAnswer(answer) },
    )
  }

  fun openNextLesson() {
    if (lesson == null) return

    // If no course is loaded, the chapter list is empty and no parent chapter is found, so the
    // code pops back.
    val chapters = courseViewModel.courseStateFlow.value?.chapters ?: emptyList()
    val parentChapter = chapters.find { chapter ->
      chapter.lessons.any { it.lessonId == lesson!!.lessonId }
    }
    // The chapter's own next step (next lesson or its test) wins over the next chapter
    val nextLesson: Any? = run {
      if (parentChapter != null) {
        val lessonIndex = parentChapter.lessons.indexOfFirst { it.lessonId == lesson!!.lessonId }
        // For example, in a chapter with 3 lessons, the lesson at index 1 leads to the lesson at
        // index 2, and the lesson at index 2, the last one, leads to the chapter's test.
        if (lessonIndex != -1 && lessonIndex < (parentChapter.lessons.size - 1)) {
          return@run parentChapter.lessons[lessonIndex + 1]
        } else if (lessonIndex == (parentChapter.lessons.size - 1)) {
          return@run parentChapter.test
        }
      }

      // When no chapter holds the lesson, parentChapter is null, indexOf returns -1 and the result
      // is null.
      val chapterIndex = chapters.indexOf(parentChapter)
      if (chapterIndex != -1 && chapterIndex < (chapters.size - 1)) {
        val nextChapter = chapters[chapterIndex + 1]
        nextChapter.lessons.firstOrNull() ?: nextChapter.test
      } else {
        null
      }
    }

    // The result is typed Any?, so the branch is chosen by runtime type. Only a Lesson, a
    // ChapterTest or null leads to an action.
    if (nextLesson is Lesson) {
      val action = ToLessonDirections(nextLesson)
      try {
        findNavController().navigate(action)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    } else if (nextLesson is ChapterTest) {
      Log.d("LessonQuizFragment", "openTest - chapter test = $nextLesson")
      val action = ToChapterQuizDirections(nextLesson)
      try {
        findNavController().navigate(action)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    } else if (nextLesson == null) {
      try {
        // Popping inclusively also removes listCourseFragment, so the user returns to whatever
        // lies below the course list.
        findNavController().popBackStack(R.id.listCourseFragment, true)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

}
