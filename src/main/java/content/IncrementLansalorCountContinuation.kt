package content

class IncrementLansalorCountContinuation(
    private val repository: ReadingViewModel,
    private val lansalorId: Int,
    private val arabicName: String
) {
    suspend fun run() {
        repository.repository.incrementLansalorCount(
            lansalorId, arabicName
        )
        // Reopens after the increment completes so the new count is shown.
        repository.openByName(arabicName)
    }
}
