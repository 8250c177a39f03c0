package content

class UpdateLansalorCountContinuation(
    private val repository: ReadingViewModel,
    private val lansalorId: Int,
    private val arabicName: String
) {
    suspend fun run() {
        // Unlike reset and increment, this does not reopen the lansalor afterwards.
        repository.repository.updateLansalorCount(lansalorId, arabicName)
    }
}
