/*
 * Shows the course list in Compose, fed by the chapters flow of the activity-scoped
 * CourseViewModel. Taps on a lesson or a chapter test both go to startLearns. An unlock tap stores
 * the course as selected and then opens the course info screen. Every resume reloads the course,
 * and every start tracks a screen event, notifies the ad manager and calls countInit.
 */
package com.elrino.learning.fragments.courselist

import ads.AdManagerProvider
import app.navigation.trackEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.elrino.learning.model.Course
import components.AppUtils
import compose.content.ComposeFragment
import app.navigation.directions.ToCourseInfoDirections
import app.learning.CourseViewModel

class ListCourseFragment : ComposeFragment() {

  /**
   * Scoped to the activity, so the selectedCourse set here can be read by other fragments of the
   * same activity that use CourseViewModel.
   */
  val viewModel: CourseViewModel by activityViewModels()

    @Composable
    override fun content() {
        val chapters = viewModel.chaptersStateFlow.collectAsState().value
        AppUtils.CourseList(
            onLessonClicked = { course -> viewModel.startLearns(course) },
            onChapterTestClicked = {course ->
                viewModel.startLearns(course)
                                   },
            onUnlockClicked = { course -> openCourse(course) },
            chaptersInfo = chapters,
        )
    }

    fun openCourse(course: Course) {
        // Set before navigating so that the next screen can read the chosen course from the shared
        // view model.
        viewModel.selectedCourse = course
        val action = ToCourseInfoDirections(course.id)
        // Any navigation exception is printed and swallowed, which leaves the user on the list.
        try {
            findNavController().navigate(action)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    override fun onResume() {
        super.onResume()
        viewModel.loadCourse()
    }

  override fun onStart() {
    super.onStart()
      trackEvent("learning_scr")

    AdManagerProvider.current()?.onScreenStart(requireContext())
      viewModel.countInit()
  }
}
