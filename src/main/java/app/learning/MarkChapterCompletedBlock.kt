/*
 * Sets the test's completed flag, then persists it through the chapter test repository.
 */
package app.learning

import com.elrino.learning.model.ChapterTest

suspend fun markChapterCompletedBlock(
    it: ChapterTest,
    lessonViewModel: LessonViewModel,
    pageIndex: Int
) {
    it.completed = true
    lessonViewModel.contentRepository.chapterTestRepository.saveCompleted(it)
}
