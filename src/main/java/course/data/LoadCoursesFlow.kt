package course.data

import com.elrino.learning.model.Course
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Usecase load list course: lấy danh sách từ remote, nếu local đã có dữ liệu thì merge tiến độ.
 * Lỗi thì emit danh sách rỗng.
 */
class LoadCoursesFlow(
    private val repository: CourseSyncRepository,
) {

    fun load(): Flow<List<Course>> = flow {
        val courses: List<Course> = try {
            val remoteCourses = repository.remoteSource.getAvailableCourses()
            // first() takes one snapshot instead of following updates, so this flow emits exactly
            // once.
            val localCourses  = repository.localStore.getAllCourses().first()

            // With nothing stored locally there is no progress to merge, so the remote list passes
            // through unchanged.
            if (localCourses.isEmpty()) {
                remoteCourses
            } else {
                val merged = repository.mergeCourseProgress(remoteCourses, localCourses)
                merged
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, remote or local, yields an empty list, the same as having no courses.
            emptyList()
        }
        emit(courses)
    }
}
