/*
 * Loads the tafsir text for one verse. It uses a cached HTML file in the app cache directory when
 * one exists, and otherwise calls the API and caches the text it gets. For chapter 2 verse 255 the
 * file is tafseer/<surahDirectory>/Chapter2/verse255.html. Either result goes to a coroutine
 * object on the main thread, and only a failed fetch posts null.
 */
package content

import com.example.compass.api.RetrofitInstance
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.text.Charsets

class TafseerLoader(
    private val viewModel: QuranSettingsViewModel,
    private val surahDirectory: String,
    private val chapterNumber: Int,
    private val verseNumber: Int,
    private val tafsirId: String,
) {
    suspend fun run() {
        val baseTafseerDirectory = File(viewModel.application.cacheDir, "tafseer")
        val surahDirectoryFile = File(baseTafseerDirectory, surahDirectory)
        val tafseerFile = File(surahDirectoryFile, "Chapter$chapterNumber/verse$verseNumber.html")
        if (tafseerFile.exists()) {
            val response = tafseerFile.readText()
            withContext(Dispatchers.Main) { TafsirHtmlCoroutine(viewModel, response, null).invokeSuspend(Unit) }
        } else {
            try {
                // The verse key is the chapter and verse joined by a colon, e.g. 2:255.
                val response = RetrofitInstance.api.getTafsir(tafsirId, "$chapterNumber:$verseNumber")
                try {
                    // Creates the chapter folder first, because writeText fails when it is
                    // missing.
                    tafseerFile.parentFile?.mkdirs()
                    tafseerFile.writeText(response.tafsir.text, Charsets.UTF_8)
                } catch (e: Exception) {
                    // The text is still shown when caching it fails; a partial file is removed.
                    tafseerFile.delete()
                }
                withContext(Dispatchers.Main) { TafsirResponseCoroutine(viewModel, response, null).invokeSuspend(Unit) }
            } catch (e: Exception) {
                // A failed fetch posts null.
                viewModel.defaultState.postValue(null)
            }
        }
    }
}
