/*
 * Shows the study screen for one course, built from courseStateFlow of the shared CourseViewModel,
 * with a loading overlay driven by isLoadingStateFlow placed after it. Back goes through the
 * activity's back dispatcher and the start action calls startLearns with the current course. A tap
 * on a lesson or a chapter test moves to that screen. Each onStart tracks an event, notifies the
 * ad manager and reloads the course.
 */
package com.elrino.learning.fragments.coursestudy

import ads.AdManagerProvider
import app.navigation.trackEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.elrino.learning.model.ChapterTest
import com.elrino.learning.model.Lesson
import app.course.CourseStudyScreen
import app.course.LoadingOverlay
import app.navigation.directions.ToChapterQuizDirections
import app.navigation.directions.ToLessonDirections
import app.courses2.HiltFragmentBase
import app.learning.CourseViewModel

class CourseStudyFragment : HiltFragmentBase() {

    val viewModel: CourseViewModel by activityViewModels()

    @Composable
    override fun content() {
        super.content()
        // Read again on each recomposition, so the screen always shows the latest course the view
        // model has emitted.
        val course = viewModel.courseStateFlow.collectAsState().value
        CourseStudyScreen(
            course,
            { requireActivity().onBackPressedDispatcher.onBackPressed() },
            { viewModel.startLearns(course) },
            { lessonInfo -> openLesson(lessonInfo) },
            { chapterTest -> openChapterTest(chapterTest) },
        )


        val isLoading by viewModel.isLoadingStateFlow.collectAsState()
        LoadingOverlay(
            isLoading,
        )
    }

    fun openLesson(lesson: Lesson) {
        // Changes the passed Lesson in place before it goes into the navigation arguments, giving
        // it the selected course's id, or an empty string when no course is selected.
        lesson.courseId = viewModel.selectedCourse?.id ?: ""
        val action = ToLessonDirections(lesson)
        // Navigation exceptions are only printed, so a failed navigation leaves this screen
        // showing.
        try {
            findNavController().navigate(action)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openChapterTest(chapterTest: ChapterTest) {
        val action = ToChapterQuizDirections(chapterTest)
        try {
            findNavController().navigate(action)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        trackEvent("course_detail_scr")

        AdManagerProvider.current()?.onScreenStart(requireContext())

        // The reload runs on every start, so the course is refreshed each time this screen becomes
        // visible again, for example after coming back from a lesson.
        viewModel.loadCourse()
    }

}
