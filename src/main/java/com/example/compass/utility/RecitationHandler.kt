package com.example.compass.utility

import com.example.compass.R
import com.example.compass.models.quran.RecitationModel
import prefs.AppPreferences
import java.util.Locale

/**
 * Recitation audio of the Quran reader and the ayat screen: the reciters offered, the chosen one
 * (kept in the "reciterName" preference) and the verse-by-verse audio URLs that ReciterPlayer (media3
 * ExoPlayer) plays. A verse's file is "<base><reciter slug>/<chapter 3 digits><verse 3 digits>.mp3".
 * The base is the "recitation.base.url" setting (a system property), so that a local server can
 * serve the files.
 */
object RecitationHandler {

    private const val DEFAULT_BASE_URL = "https://everyayah.com/data/"

    /** Verses in each of the 114 chapters, for ranges that run across chapters (a juz). */
    private val VERSE_COUNTS = intArrayOf(
        7, 286, 200, 176, 120, 165, 206, 75, 129, 109, 123, 111, 43, 52, 99, 128, 111, 110, 98, 135,
        112, 78, 118, 64, 77, 227, 93, 88, 69, 60, 34, 30, 73, 54, 45, 83, 182, 88, 75, 85,
        54, 53, 89, 59, 37, 35, 38, 29, 18, 45, 60, 49, 62, 55, 78, 96, 29, 22, 24, 13,
        14, 11, 11, 18, 12, 12, 30, 52, 52, 44, 28, 28, 20, 56, 40, 31, 50, 40, 46, 42,
        29, 19, 36, 25, 22, 17, 19, 26, 30, 20, 15, 21, 11, 8, 8, 19, 5, 8, 8, 11,
        11, 8, 3, 9, 5, 4, 7, 3, 6, 3, 5, 4, 5, 6
    )

    val baseUrl: String
        get() = System.getProperty("recitation.base.url") ?: DEFAULT_BASE_URL

    @get:JvmName("recitersInfoList")
    val recitersInfo: ArrayList<RecitationModel> = ArrayList()

    var reciterName: String
        @JvmName("reciterNameValue") get() = AppPreferences.instance().getString("reciterName", null)
            ?: getRecitersInfo().first().name
        @JvmName("reciterNameUpdate") set(value) = AppPreferences.instance().putString("reciterName", value)

    /** The reciters offered; filled on first use. */
    @JvmStatic
    fun getRecitersInfo(): ArrayList<RecitationModel> {
        if (recitersInfo.isEmpty()) {
            recitersInfo.add(RecitationModel("Mishary Rashid Alafasy", "Alafasy_128kbps", R.drawable.reciter_placeholder))
            recitersInfo.add(RecitationModel("Abdul Basit", "Abdul_Basit_Murattal_192kbps", R.drawable.reciter_placeholder))
            recitersInfo.add(RecitationModel("Abdurrahmaan As-Sudais", "Abdurrahmaan_As-Sudais_192kbps", R.drawable.reciter_placeholder))
            recitersInfo.add(RecitationModel("Saad Al-Ghamdi", "Ghamadi_40kbps", R.drawable.reciter_placeholder))
        }
        return recitersInfo
    }

    @JvmStatic
    fun getReciterName(): String = reciterName

    @JvmStatic
    fun setReciterName(name: String) {
        reciterName = name
    }

    private fun slugOf(name: String): String =
        (getRecitersInfo().firstOrNull { it.name == name } ?: getRecitersInfo().first()).urlBuilderSlug

    private fun verseCount(chapter: Int): Int = VERSE_COUNTS.getOrElse(chapter - 1) { 0 }

    /** URLs of the verses fromVerse..toVerse of one chapter, in order. */
    @JvmStatic
    fun createUrlsForSurah(chapter: Int, fromVerse: Int, toVerse: Int): ArrayList<String> {
        val slug = slugOf(getReciterName())
        val urls = ArrayList<String>()
        for (verse in fromVerse..toVerse) {
            urls.add(String.format(Locale.ROOT, "%s%s/%03d%03d.mp3", baseUrl, slug, chapter, verse))
        }
        return urls
    }

    /** URLs from chapterFrom:verseFrom to chapterTo:verseTo, crossing chapter ends. */
    @JvmStatic
    fun createUrlsForJuzz(chapterFrom: Int, verseFrom: Int, chapterTo: Int, verseTo: Int): ArrayList<String> {
        val urls = ArrayList<String>()
        for (chapter in chapterFrom..chapterTo) {
            val start = if (chapter == chapterFrom) verseFrom else 1
            val end = if (chapter == chapterTo) verseTo else verseCount(chapter)
            urls.addAll(createUrlsForSurah(chapter, start, end))
        }
        return urls
    }
}
