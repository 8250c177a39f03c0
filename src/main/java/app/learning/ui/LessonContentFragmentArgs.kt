package app.learning.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.elrino.learning.model.Lesson

/**
 * Arguments received by the lesson content screen.
 */
data class LessonContentFragmentArgs(
    /**
     * The lesson to show.
     */
    @JvmField
    val lesson: Lesson
) : NavArgs {
    /**
     * Reading the lesson from the bundle is left to AppComposeUtils.parseLessonArgs, including
     * what happens when the entry is absent.
     */
    public companion object {
        /**
         * Reads the arguments from [bundle].
         */
        @JvmStatic
        public fun fromBundle(bundle: Bundle): LessonContentFragmentArgs =
            LessonContentFragmentArgs(bundle.getSerializable("lesson") as Lesson)
    }
}
