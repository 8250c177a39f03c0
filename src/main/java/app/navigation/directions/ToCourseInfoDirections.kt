package app.navigation.directions

import H3.G_2
import android.os.Bundle
import com.example.compass.R

data class ToCourseInfoDirections(val courseId: String) : G_2 {
  override fun b(): Bundle {
    val result = Bundle()
    // courseId is a non-null String, so the bundle never holds null under "courseId".
    result.putString("courseId", this.courseId)
    return result
  }

  override fun c(): Int =
    R.id.to_course_info

  override fun toString(): String = "ToCourseInfo(courseId=$courseId)"
}
