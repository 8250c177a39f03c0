/*
 * Holds the lesson for the quiz screen, read from the bundle entry "lesson"; a missing or
 * non-Lesson entry makes the cast throw.
 */
package app.learning.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.elrino.learning.model.Lesson

data class LessonQuizFragmentArgs(
    val lesson: Lesson
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LessonQuizFragmentArgs {
            return LessonQuizFragmentArgs(bundle.getSerializable("lesson") as Lesson)
        }
    }
}
