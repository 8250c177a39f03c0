/*
 * Packages a lesson as a navigation action. The destination id is fixed, and each read of
 * arguments builds a fresh Bundle holding the lesson under the key "lesson".
 */
package app.learning.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.example.compass.R
import com.elrino.learning.model.Lesson
import java.io.Serializable

public data class ToQuizLesson(
    @JvmField
    public val lesson: Lesson
) : NavDirections {
    public override val actionId: Int = R.id.toQuizLesson

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a Lesson implementing both interfaces is stored as
            // Parcelable, and one implementing neither throws.
            if (Parcelable::class.java.isAssignableFrom(Lesson::class.java)) {
                result.putParcelable("lesson", this.lesson as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Lesson::class.java)) {
                result.putSerializable("lesson", this.lesson as Serializable)
            } else {
                throw UnsupportedOperationException(Lesson::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
