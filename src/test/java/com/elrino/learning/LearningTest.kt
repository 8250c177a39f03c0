package com.elrino.learning

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import app.navigation.directions.ToChapterQuizDirections
import app.navigation.directions.ToCourseStudyDirections
import app.navigation.directions.ToLessonDirections
import com.elrino.learning.activities.LearningActivity
import com.elrino.learning.database.LearningDatabase
import com.elrino.learning.fragments.chapter.ChapterQuizFragment
import com.elrino.learning.fragments.courselist.ListCourseFragment
import com.elrino.learning.fragments.coursestudy.CourseStudyFragment
import com.elrino.learning.fragments.lesson.LessonContentFragment
import com.elrino.learning.fragments.lesson.LessonQuizFragment
import com.example.compass.R
import com.example.compass.TestCompassApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPreferences

/** The learning screens in LearningActivity's graph, behind the licence check; data from the local Firestore/Storage. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class LearningTest {

    /** Runs the main looper until [done] holds (Room and the stand-ins answer on other threads). */
    private fun waitFor(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /** Room refuses the main thread: the test reads the database on another. */
    private fun <T> io(read: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit(java.util.concurrent.Callable(read)).get()

    private fun learning(locale: String = "en", block: (LearningActivity, NavController, () -> Fragment) -> Unit) {
        AppPreferences.getInstance().putString("locale", locale)
        ActivityScenario.launch(LearningActivity::class.java).onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.learning_nav_host) as NavHostFragment
            block(activity, host.navController) { host.childFragmentManager.primaryNavigationFragment!! }
        }
    }

    private fun openFirstCourse(nav: NavController, current: () -> Fragment): CourseStudyFragment {
        val list = current() as ListCourseFragment
        waitFor { list.viewModel.chaptersStateFlow.value.isNotEmpty() }
        val course = list.viewModel.chaptersStateFlow.value.first { it.id == "pillars" }
        list.openCourse(course)
        nav.navigate(ToCourseStudyDirections(course.id))
        shadowOf(Looper.getMainLooper()).idle()
        val study = current() as CourseStudyFragment
        waitFor { study.viewModel.courseStateFlow.value?.chapters?.isNotEmpty() == true }
        return study
    }

    @Test fun courseListShowsTheLocaleCoursesWithEnglishFallback() {
        learning("ar") { _, _, current ->
            val list = current() as ListCourseFragment
            waitFor { list.viewModel.chaptersStateFlow.value.isNotEmpty() }
            assertEquals(listOf("arkan"), list.viewModel.chaptersStateFlow.value.map { it.id })
        }
        learning("fr") { _, _, current ->
            val list = current() as ListCourseFragment
            waitFor { list.viewModel.chaptersStateFlow.value.isNotEmpty() }
            assertEquals(listOf("pillars", "quran-basics"), list.viewModel.chaptersStateFlow.value.map { it.id }.sorted())
        }
    }

    @Test fun aCourseOpensItsInfoAndStudyOutline() {
        learning { _, nav, current ->
            val list = current() as ListCourseFragment
            waitFor { list.viewModel.chaptersStateFlow.value.isNotEmpty() }
            list.openCourse(list.viewModel.chaptersStateFlow.value.first { it.id == "pillars" })
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.courseInfoFragment, nav.currentDestination!!.id)
            nav.popBackStack()
            shadowOf(Looper.getMainLooper()).idle()
            val study = openFirstCourse(nav, current)
            assertEquals(R.id.courseStudyFragment, nav.currentDestination!!.id)
            assertEquals(listOf("ch1", "ch2"), study.viewModel.courseStateFlow.value!!.chapters.map { it.id })
        }
    }

    @Test fun enrollingIsKept() {
        learning { _, nav, current ->
            val study = openFirstCourse(nav, current)
            study.viewModel.startLearns(study.viewModel.courseStateFlow.value)
            val dao = LearningDatabase.instance!!.learningDao()
            waitFor { io { dao.getCourseWithDetailsById("pillars")?.courseEntity?.isEnroll == true } }
        }
    }

    @Test fun aLessonShowsItsPages() {
        learning { _, nav, current ->
            val study = openFirstCourse(nav, current)
            study.openLesson(study.viewModel.courseStateFlow.value!!.chapters[0].lessons[0])
            shadowOf(Looper.getMainLooper()).idle()
            val lesson = current() as LessonContentFragment
            waitFor { lesson.viewModel.pageStateFlow.value.lesson.contents.firstOrNull()?.isNotEmpty() == true }
            assertEquals(2, lesson.viewModel.pageStateFlow.value.lesson.contents.size)
        }
    }

    @Test fun theLessonQuizMarksAnswersAndRecordsTheResult() {
        learning { _, nav, current ->
            val study = openFirstCourse(nav, current)
            val first = study.viewModel.courseStateFlow.value!!.chapters[0].lessons[0]
            study.openLesson(first)
            shadowOf(Looper.getMainLooper()).idle()
            nav.navigate(app.learning.ui.ToQuizLesson(first))
            shadowOf(Looper.getMainLooper()).idle()
            val quiz = current() as LessonQuizFragment
            waitFor { quiz.quizViewModel.hasQuizzesLoaded() }
            val vm = quiz.quizViewModel
            val wrong = vm.quizStateFlow.value.currentQuestion!!.answers.first { !it.isCorrect }
            vm.selectAnswer(wrong)
            assertEquals(false, vm.quizStateFlow.value.chosenAnswer!!.isCorrect)
            vm.retake()
            while (true) {
                vm.selectAnswer(vm.quizStateFlow.value.currentQuestion!!.answers.first { it.isCorrect })
                assertEquals(true, vm.quizStateFlow.value.chosenAnswer!!.isCorrect)
                if (!vm.nextQuestion()) break
            }
            val dao = LearningDatabase.instance!!.learningDao()
            waitFor { io { dao.getCourseWithDetailsById("pillars")?.lessons?.any { it.lessonId == first.lessonId && it.completed } == true } }
        }
    }

    @Test fun theChapterTestScoresAndRecords() {
        learning { _, nav, current ->
            val study = openFirstCourse(nav, current)
            val test = study.viewModel.courseStateFlow.value!!.chapters[0].test!!
            nav.navigate(ToChapterQuizDirections(test))
            shadowOf(Looper.getMainLooper()).idle()
            val chapter = current() as ChapterQuizFragment
            val vm = chapter.quizViewModel
            waitFor { vm.lesson.value.listOfQuiz.isNotEmpty() }
            vm.lesson.value.listOfQuiz.forEach { q -> vm.selectAnswer(q.answers.first { it.isCorrect }) }
            vm.submitQuiz()
            assertEquals(vm.lesson.value.listOfQuiz.size, test.score)
            val dao = LearningDatabase.instance!!.learningDao()
            waitFor { io { dao.getCourseWithDetailsById("pillars")?.chapterTests?.any { it.chapterTestId == test.chapterTestId && it.completed } == true } }
        }
    }

    @Test fun progressShowsInTheOutline() {
        learning { _, nav, current ->
            val study = openFirstCourse(nav, current)
            val course = study.viewModel.courseStateFlow.value!!
            study.viewModel.startLearns(course)
            waitFor { io { LearningDatabase.instance!!.learningDao().getCourseWithDetailsById("pillars") } != null }
            val lesson = course.chapters[0].lessons[0]
            study.openLesson(lesson)
            shadowOf(Looper.getMainLooper()).idle()
            lesson.completed = true
            kotlinx.coroutines.runBlocking { study.viewModel.courseRepository.localDataSource.saveLesson(lesson) }
            nav.popBackStack(R.id.courseStudyFragment, false)
            study.viewModel.loadCourse()
            waitFor { (study.viewModel.courseStateFlow.value?.totalLessonCompleted ?: 0) > 0 }
        }
    }
}
