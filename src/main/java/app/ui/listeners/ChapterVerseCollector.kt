/*
 * Gathers the verses for a chapter and verse range by scanning every chapter's verse list. It
 * pairs each kept verse with its translation and records where each new chapter begins in the
 * output list. Results go into the caller-supplied lists and chapterHolder, which are changed in
 * place. After the scan it switches to the main dispatcher and passes those same lists to
 * JuzzRecitationLoader.
 */
package app.ui.listeners

import com.example.compass.activities.QuranPak
import com.example.compass.models.quran.ChapterObject
import com.example.compass.models.quran.ChapterTranslationObject
import com.example.compass.models.quran.Verse
import com.example.compass.models.quran.VerseTranslation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Collects the verses of the selected range together with their translations and
 * the list positions where a new chapter starts, then loads the recitation on the
 * main thread.
 */
internal class ChapterVerseCollector(
    private val chapters: List<ChapterObject>,
    private val chapterTranslations: List<ChapterTranslationObject>,
    private val chapterFrom: Int,
    private val chapterTo: Int,
    private val verseFrom: Int,
    private val verseTo: Int,
    private val chapterHolder: Ref.IntRef,
    private val verseIndices: ArrayList<Int>,
    private val verses: ArrayList<Verse>,
    private val translations: ArrayList<VerseTranslation>,
    private val quranPak: QuranPak,
    private val cacheKey: String,
    private val isCached: Boolean,
) {
    /**
     * Suspends only for the final switch to the main dispatcher, so the scan itself runs on
     * whichever dispatcher calls it.
     */
    suspend fun collect() {
        for (chapter in chapters) {
            val chapterTranslation = chapterTranslations.find {
                it.chapterId == chapter.chapterId
            }

            val list = chapter.verseList.filter {
                // A single-chapter range keeps verses verseFrom..verseTo inclusive. Across
                // chapters it keeps the tail of chapterFrom, every chapter strictly between and
                // the head of chapterTo; for example, 2:250 to 4:10 keeps 2:250 onward, all of
                // chapter 3 and 4:1 to 4:10.
                if (chapterFrom == chapterTo) {
                    it.chapter == chapterFrom && it.verse in verseFrom..verseTo
                } else {
                    (it.chapter == chapterFrom && it.verse >= verseFrom) || (it.chapter > chapterFrom && it.chapter < chapterTo) || (it.chapter == chapterTo && it.verse <= verseTo)
                }
            }

            list.forEach { verse ->
                if (verse.chapter != chapterHolder.element && verse.verse == 1) {
                    verseIndices.add(verses.size)
                    chapterHolder.element = verse.chapter
                }

                verses.add(verse)

                // A verse without a matching translation is still added, so translations can be
                // shorter than verses and their positions need not line up.
                chapterTranslation?.verseTranslationList?.let { list ->
                    list.find {
                        it.chapter == verse.chapter
                                && it.verse == verse.verse
                    }?.let { translation ->
                        translations.add(translation)
                    }
                }
            }
        }
        withContext(Dispatchers.Main) {
            JuzzRecitationLoader(
                chapterFrom, verseFrom, chapterTo, verseTo,
                quranPak, cacheKey, isCached, verses, translations, verseIndices
            ).load()
        }
    }
}
