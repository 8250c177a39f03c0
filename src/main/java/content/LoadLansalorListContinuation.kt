package content

/**
 * Loads the lansalor list and posts it, so it may run off the main thread.
 */
class LoadLansalorListContinuation(
    private val repository: ReadingViewModel
) {
    suspend fun run() {
        val chapters = repository.repository.getLansalorList()
        repository.chaptersLiveData.postValue(chapters)
    }
}
