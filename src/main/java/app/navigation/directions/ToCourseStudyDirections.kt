/*
 * Describes navigation to the course study screen. Each read of arguments builds a new Bundle
 * holding the course id as the "courseId" string argument.
 */
package app.navigation.directions

import androidx.navigation.NavDirections
import android.os.Bundle
import com.example.compass.R

data class ToCourseStudyDirections(val courseId: String) : NavDirections {
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("courseId", this.courseId)
    return result
  }

  override val actionId: Int get() =
    R.id.to_course_study

  override fun toString(): String = "ToCourseStudy(courseId=$courseId)"
}
