package app.learning

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.learning.sync.CourseRepositoryImpl
import com.elrino.learning.model.Course
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import state.Failure
import state.Loading
import state.Success

/**
 * Activity-wide learning model: the course list, the selected course with its chapters and the
 * stored progress, and enrolling.
 */
class CourseViewModel(val courseRepository: CourseRepositoryImpl) : ViewModel() {
    private val courses = MutableStateFlow<List<Course>>(emptyList())

    /** Courses of the app locale (English when the locale has none), with stored progress. */
    val chaptersStateFlow: StateFlow<List<Course>> = courses

    private val course = MutableStateFlow<Course?>(null)
    val courseStateFlow: StateFlow<Course?> = course

    private val isLoading = MutableStateFlow(false)
    val isLoadingStateFlow: StateFlow<Boolean> = isLoading

    /** Set by the course list before it opens a course. */
    var selectedCourse: Course? = null

    /** Times the course list was shown in this activity. */
    var screenCount = 0

    /** Lessons opened since the learning reminder was last reset. */
    var reminderCount = 0

    fun countInit() {
        screenCount++
    }

    fun resetLearningReminder() {
        reminderCount = 0
    }

    /** Reloads the course list, and the selected course's chapters and progress. */
    fun loadCourse() {
        viewModelScope.launch {
            courseRepository.loadCourses().flowOn(Dispatchers.IO).collect { list ->
                courses.value = list
            }
        }
        val selected = selectedCourse ?: return
        viewModelScope.launch {
            courseRepository.loadChapters(selected).flowOn(Dispatchers.IO).collect { result ->
                when (result) {
                    Loading -> isLoading.value = true
                    is Success -> {
                        isLoading.value = false
                        // A fresh copy, so the screen sees the chapters and progress changed in place.
                        course.value = (result.data as Course).copy()
                    }
                    is Failure -> isLoading.value = false
                }
            }
        }
    }

    /** Enrols in [course]: kept in Room, so the list shows it as started. */
    fun startLearns(course: Course?) {
        course ?: return
        course.hasEnrolled = true
        selectedCourse = course
        this.course.value = course.copy()
        viewModelScope.launch {
            courseRepository.localDataSource.saveCourse(course)
            loadCourse()
        }
    }
}
