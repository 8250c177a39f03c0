package learningviewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.learning.loadPageBlock
import app.state.ContentRemoteState
import com.elrino.learning.model.Lesson
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import repositories.ContentRepositoryImpl

/**
 * Lesson pages: loads each page's text from cloud storage and records that the lesson was studied.
 */
class ContentViewModel(val contentRepository: ContentRepositoryImpl) : ViewModel() {
    /** The loaded text of each page, in page order; a page not loaded yet is empty. */
    data class LoadedPages(val contents: List<String>)

    data class PageState(val lesson: LoadedPages, val isLoading: Boolean)

    var currentLesson: Lesson? = null

    private val pageState = MutableStateFlow(PageState(LoadedPages(emptyList()), true))
    val pageStateFlow: StateFlow<PageState> = pageState

    private val pageIndex = MutableStateFlow(0)
    val pageIndexFlow: StateFlow<Int> = pageIndex

    private val lessonEvents = MutableSharedFlow<Int>(extraBufferCapacity = 4)

    /** Emits the page index whenever the reader moves past the last page. */
    val lessonEventFlow: SharedFlow<Int> = lessonEvents

    private var finished = false

    fun loadLesson(lesson: Lesson) {
        if (currentLesson?.lessonId == lesson.lessonId) return
        currentLesson = lesson
        finished = false
        pageIndex.value = 0
        pageState.value = PageState(LoadedPages(List(lesson.contents.size) { "" }), true)
        lesson.lastTimeStudying = System.currentTimeMillis()
        viewModelScope.launch { contentRepository.localDataSource.saveLesson(lesson) }
        handlePageChange(0)
    }

    /** Moves to [index] and loads its text; past the last page the lesson counts as read. */
    fun handlePageChange(index: Int) {
        val lesson = currentLesson ?: return
        if (index >= lesson.contents.size) {
            finished = true
            lessonEvents.tryEmit(index)
            return
        }
        pageIndex.value = index.coerceAtLeast(0)
        viewModelScope.launch { loadPageBlock(this@ContentViewModel, pageIndex.value, false) }
    }

    fun onPageLoaded(page: Int, content: ContentRemoteState, forceUpdate: Boolean) {
        val lesson = currentLesson ?: return
        val index = lesson.contents.indexOfFirst { it.page == page }
        if (index < 0) return
        val text = when (content) {
            is ContentRemoteState.Success -> content.data.toString()
            is ContentRemoteState.Error -> if (forceUpdate) "" else pageState.value.lesson.contents[index]
            ContentRemoteState.Loading -> return
        }
        val pages = pageState.value.lesson.contents.toMutableList().also { it[index] = text }
        pageState.value = PageState(LoadedPages(pages), false)
    }

    /** The page shown, counted from 1. */
    val showOrLoadPage: StateFlow<Int> = pageIndex.map { it + 1 }.stateIn(viewModelScope, SharingStarted.Eagerly, 1)

    /** Back one page (the previous button). */
    fun decrementCounter() = handlePageChange(pageIndex.value - 1)

    /** On one page (the next button); past the last page the lesson counts as read. */
    fun incrementCounter() = handlePageChange(pageIndex.value + 1)

    /** True once every page was read, so the lesson quiz can open. */
    fun checkIfFinished(): Boolean = finished
}
