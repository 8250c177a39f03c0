package coursedetail

import com.elrino.learning.model.Course

/**
 * The image data of a course card: the course's image URL, or the bundled course image
 * (drawable 2131233690) when the URL is blank or holds "NaN". [kind] is kept for the callers that
 * pass it.
 */
class CourseLambda(private val course: Course, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val url = course.imageUrl
        return if (!url.isBlank() && !url.contains("NaN", false)) url else 2131233690
    }
}
