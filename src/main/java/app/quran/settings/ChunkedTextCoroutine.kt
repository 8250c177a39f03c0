package app.quran.settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Appends the text to the sheet in chunks of 100 characters, each one on the main thread
suspend fun appendInChunks(fragment: TitleVerseBottomSheetFragment, text: String, max: Int) {
    // i counts 100-character chunks. It stops after chunk number max, so max must be text.length /
    // 100.
    var i = 0
    // The bound is inclusive. 250 characters with max 2 gives chunks 0-100, 100-200 and 200-250.
    while (i <= max) {
        val chunk = text.substring(i * 100, minOf((i + 1) * 100, text.length))
        withContext(Dispatchers.Main) {
            fragment.binding.verseText.append(chunk)
        }
        i++
    }
}
