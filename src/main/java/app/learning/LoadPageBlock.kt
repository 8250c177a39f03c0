/*
 * Loads a page's content: returns early without a current lesson or page, otherwise hands each
 * emission of the page path's content flow to onPageLoaded.
 */
package app.learning

import content.contentLoadFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun loadPageBlock(
    it: LessonPageViewModel,
    pageIndex: Int,
    forceUpdate: Boolean
) {
    val lesson = it.currentLesson ?: return

    val contentPage = lesson.getContentByPageNumber(pageIndex) ?: return

    val path = contentPage.path

    contentLoadFlow(
        source = it.contentRepository.cloudFileDataSource,
        path = path
    ).collectLatest { content ->
        it.onPageLoaded(pageIndex, content, forceUpdate)
    }
}
