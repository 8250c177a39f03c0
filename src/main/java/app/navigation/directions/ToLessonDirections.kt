/*
 * Describes navigation to a lesson screen, carrying one Lesson under the "lesson" key. The
 * arguments getter stores it as a Parcelable if Lesson implements Parcelable, else as a
 * Serializable. Otherwise, reading arguments throws UnsupportedOperationException.
 */
package app.navigation.directions

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.elrino.learning.model.Lesson
import com.example.compass.R

data class ToLessonDirections(val lesson: Lesson) : NavDirections {
  override val arguments: Bundle get() {
    val result = Bundle()
    // The check tests the Lesson class, not the instance, so every lesson takes the same branch,
    // with Parcelable winning when both interfaces are implemented.
    if (Parcelable::class.java.isAssignableFrom(Lesson::class.java)) {
        result.putParcelable("lesson", this.lesson as Parcelable)
    } else if (java.io.Serializable::class.java.isAssignableFrom(Lesson::class.java)) {
        result.putSerializable("lesson", this.lesson as java.io.Serializable)
    } else {
        throw UnsupportedOperationException(Lesson::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override val actionId: Int get() =
    R.id.to_lesson

  override fun toString(): String = "ToLesson(lesson=$lesson)"
}
