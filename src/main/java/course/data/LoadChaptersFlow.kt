/*
 * Loads one course's chapters and attaches stored progress, emitting Loading and then a single
 * Success with the course or a Failure with the caught exception. The chapter list is cached in
 * repository.syncResult as a pair of course id and list. Without a progress record the chapters
 * are assigned directly; otherwise applyProgress combines them with the record.
 */
package course.data

import com.elrino.learning.model.Course
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.Failure
import state.Loading
import state.Success

/**
 * Usecase load chapters + progress của một khoá học, dùng cache cho danh sách chapter.
 */
class LoadChaptersFlow(
    private val repository: CourseSyncRepository,
    private val course: Course,
) {

    fun load(): Flow<Any> = flow {
        emit(Loading)
        val result: Any = try {
            val cached = repository.syncResult
            // The cache is reused only if its id matches this course and its list is non-empty.
            val chapterList = if (cached?.first == course.id && !cached.second.isNullOrEmpty()) {
                repository.syncResult?.second ?: emptyList()
            } else {
                val loaded = repository.remoteSource.getChapterList(course.id)
                // An empty loaded list is still cached, but the non-empty check above forces a
                // reload on the next call.
                repository.syncResult = course.id to loaded
                repository.syncResult?.second ?: emptyList()
            }

            val courseProgressRecord = repository.localStore.getCourseById(course.id)
            if (courseProgressRecord == null) {
                course.chapters = chapterList
                Success(course)
            } else {
                repository.applyProgress(course, chapterList, courseProgressRecord)
                Success(course)
            }
        } catch (e: Exception) {
            Failure(e)
        }
        emit(result)
    }
}
