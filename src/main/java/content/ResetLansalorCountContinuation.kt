package content

class ResetLansalorCountContinuation(
    private val repository: ReadingViewModel,
    private val lansalorId: Int,
    private val arabicName: String
) {
    suspend fun run() {
        repository.repository.resetLansalorCount(lansalorId, arabicName)
        // Reopens after the reset completes so the shown count matches storage.
        repository.openByName(arabicName)
    }
}
