/*
 * Builds the navigation action from the course info screen to a lesson screen, with one Lesson as
 * its only argument under the "lesson" key. The navigation controller reads actionId and arguments
 * when the action is navigated. equals, hashCode and toString depend only on the lesson, so two
 * actions holding equal lessons compare equal.
 */
package app.courseinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elrino.learning.model.Lesson
import com.example.compass.R
import java.io.Serializable

class ActionCourseInfoToLesson(
    val lesson: Lesson
) : NavDirections {

    override val actionId: Int get() {
        return R.id.to_lesson
    }

    /**
     * A new Bundle is built on each read. The runtime check tries Parcelable first and falls back
     * to Serializable. If Lesson implements neither, it throws, so that failure only shows up when
     * arguments is read.
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        if (Parcelable::class.java
                .isAssignableFrom(Lesson::class.java)
        ) {
            bundle.putParcelable("lesson", lesson as Parcelable?)
        } else {
            if (!Serializable::class.java
                    .isAssignableFrom(Lesson::class.java)
            ) {
                throw UnsupportedOperationException(
                    Lesson::class.java
                        .getName().toString() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("lesson", lesson as Serializable?)
        }
        return bundle
    }

    @Override
    override fun hashCode(): Int {
        return lesson.hashCode()
    }

    @Override
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as ActionCourseInfoToLesson
        return lesson.equals(that.lesson)
    }

    override fun toString(): String {
        return "ActionCourseInfoToLesson(lesson=" + lesson + ")"
    }
}
