/*
 * Shows a course's detail screen from the activity-scoped CourseViewModel and passes the loading
 * flag to LoadingOverlay. The start and certificate buttons navigate by course id. Each onStart
 * logs the screen, requests an ad and reloads the course.
 */
package com.elrino.learning.fragments.courseinfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.elrino.learning.model.Course
import app.course.LoadingOverlay
import app.navigation.directions.ToCourseStudyDirections
import compose.content.ComposeFragment
import coursescreen.CourseScreen
import ads.AdManagerProvider as LearningAdProvider
import app.navigation.trackEvent
import app.learning.CourseViewModel

class CourseInfoFragment : ComposeFragment() {
    val courseViewModel by activityViewModels<CourseViewModel>()

    @Composable
    override fun content() {
        val isLoading by courseViewModel.isLoadingStateFlow.collectAsState()
        val course by courseViewModel.courseStateFlow.collectAsState()

        CourseScreen(
            course = course,
            onStartClick = {
                navigateToLesson(it ?: return@CourseScreen)
            },
            onCertificateClick = {
                navigateToCertificate(it ?: return@CourseScreen)
            },
        )
        LoadingOverlay(isLoading)
    }

    private fun navigateToCertificate(course: Course) {
        // Navigate to certificate screen
        findNavController().navigate(
            ToCourseStudyDirections(course.id),
        )
    }

    private fun navigateToLesson(course: Course) {
        // A course that is both completed and passed takes the certificate route and returns
        // early, which skips the reminder reset below.
        if (course.isCompleted() && course.passTheCourse) {
            navigateToCertificate(course)
            return
        }

        // Navigate to content screen
        findNavController().navigate(
            ToCourseStudyDirections(course.id),
        )

        // Reached only after navigating for a course that is not both completed and passed.
        courseViewModel.resetLearningReminder()
    }

    override fun onStart() {
        super.onStart()

        trackEvent("course_detail_scr")

        LearningAdProvider.getAdManager()?.loadAd(requireContext())

        courseViewModel.loadCourse()
    }
}
