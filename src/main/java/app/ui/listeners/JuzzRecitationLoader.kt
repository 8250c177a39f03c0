/*
 * Runs on the main thread after the verse collector finishes. It builds the recitation file list
 * for the range and gives it to the activity's recitation controller under cacheKey. The cached
 * flag picks the branch. When cached, playback only seeks to the activity's current verse index
 * and the list is left alone. Otherwise a new VerseAdapter over the collected verses, translations
 * and chapter-start indices is installed on the recycler.
 */
package app.ui.listeners

import app.adapters.VerseAdapter
import com.example.compass.activities.QuranPak
import com.example.compass.models.quran.Verse
import com.example.compass.models.quran.VerseTranslation
import com.example.compass.utility.RecitationHandler

/**
 * Hands the recitation playlist for the selected range to the player, then either
 * resumes at the current verse or shows the collected verses in the list.
 */
internal class JuzzRecitationLoader(
    private val chapterFrom: Int,
    private val verseFrom: Int,
    private val chapterTo: Int,
    private val verseTo: Int,
    private val quranPak: QuranPak,
    private val cacheKey: String,
    private val isCached: Boolean,
    private val verses: ArrayList<Verse>,
    private val translations: ArrayList<VerseTranslation>,
    private val verseIndices: ArrayList<Int>,
) {
    fun load() {
        val files = RecitationHandler.createUrlsForJuzz(
            chapterFrom,
            verseFrom,
            chapterTo,
            verseTo
        )

        with(quranPak) {
            // If the controller is null, both the playlist call and the seek are skipped with no
            // error.
            recitationController?.setReciterPlaylist(cacheKey, files)
            if (isCached)
                recitationController?.seekTo(currentVerseIndex)
            else {
                // The trailing lambda given to the adapter is empty, so the adapter's callback
                // does nothing here.
                verseAdapter = VerseAdapter(
                    verses,
                    translations,
                    this@with,
                    source,
                    verseIndices,
                ) {
                }
                binding.versesRecycler.adapter = verseAdapter
            }
        }
    }
}
