/*
 * Stamps the test with the current wall-clock time in milliseconds, then saves that field through
 * the repository.
 */
package app.learning

import com.elrino.learning.model.ChapterTest

suspend fun updateLastStudyTimeBlock(
    it: ChapterTest,
    lessonViewModel: LessonViewModel
) {
    val time = System.currentTimeMillis()
    it.lastTimeStudying = time

    lessonViewModel.contentRepository.chapterTestRepository.saveLastTimeStudying(it)
}
