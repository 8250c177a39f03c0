package content

import com.example.compass.models.LansalorModel

class FindLansalorContinuation(
    private val repository: ReadingViewModel,
    private val arabicName: String
) {
    suspend fun run() {
        val localLansalor = repository.repository.findLansalorByArabicWithSortAndTotal(arabicName)
        // Rebuilds a LansalorModel from the stored row, including total count and sort order.
        repository.statusLiveData.postValue(
            LansalorModel(localLansalor.lansalorArabic, localLansalor.lansalorRoman, localLansalor.lansalorCount, localLansalor.lansalorTotalCount, localLansalor.sortOrder)
        )
    }
}
