/*
 * Loads Quran content from bundled JSON assets with Gson. parseMainLists reads the chapter and
 * juzz index files concurrently on the IO dispatcher and combines them into one QuranMainObj.
 * parseQuranData caches the Arabic verses and then always calls parseQuranTranslations, which
 * caches the translation file chosen by a stored preference. The getters return these caches,
 * which stay null until a parse succeeds. getTafseerMap turns a stored integer preference into a
 * tafseer identifier string.
 */
package com.example.compass.utility

import android.content.Context
import com.example.compass.models.quran.Chapter
import com.example.compass.models.quran.ChapterObject
import com.example.compass.models.quran.ChapterTranslationObject
import com.example.compass.models.quran.Juzz
import com.example.compass.models.quran.QuranMainObj
import com.example.compass.models.quran.Verse
import com.example.compass.models.quran.VerseTranslation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import prefs.AppPreferences

object QuranUtils {

    /**
     * Both async reads start before either await, so the two files load in parallel; an exception
     * from either escapes coroutineScope and cancels the other.
     */
    suspend fun parseMainLists(context: Context): QuranMainObj = coroutineScope {
        val gson = Gson()

        val chaptersDeferred = async(Dispatchers.IO) {
            context.assets
                .open("mainchapters.json")
                .bufferedReader()
                .use { it.readText() }
                .let { gson.fromJson<List<Chapter>>(it, object : TypeToken<List<Chapter>>() {}.type) }
        }

        val juzzDeferred = async(Dispatchers.IO) {
            context.assets
                .open("mainjuzz.json")
                .bufferedReader()
                .use { it.readText() }
                .let { gson.fromJson<List<Juzz>>(it, object : TypeToken<List<Juzz>>() {}.type) }
        }

        // await both and then build the object
        QuranMainObj(
            chapterList = chaptersDeferred.await(),
            juzzList    = juzzDeferred.await()
        )
    }


    /**
     * Shared cache for the whole process; it is only replaced when the asset reads successfully,
     * so a failed read keeps the previous value.
     */
    private var quranData: List<ChapterObject>? = null
    fun getQuranData(): List<ChapterObject>? = quranData
    private var quranTranslationData: List<ChapterTranslationObject>? = null
    fun getQuranTranslationData(): List<ChapterTranslationObject>? = quranTranslationData

    fun parseQuranData(context: Context) {
        val jsonString = try {
            context.assets.open("quran_arabic.json")
                .bufferedReader()
                .use { it.readText() }
        } catch (e: IOException) {
            // A null result skips parsing, but translations are still loaded below.
            e.printStackTrace(); null
        }

        jsonString?.let {
            val listType = object : TypeToken<Map<String, List<Verse>>>() {}.type
            // Each top-level JSON key becomes a chapter heading, paired with its verse list.
            quranData = Gson()
                .fromJson<Map<String, List<Verse>>>(it, listType)
                .map { (heading, verses) -> ChapterObject(heading, verses) }
        }
        // load translations right after
        parseQuranTranslations(context)
    }

    fun parseQuranTranslations(context: Context) {
        val translationJsonString = try {
            // Falls back to "en" when no preference is saved, giving qurantranslations/en.json;
            // after the key changes, this must be called again to refresh the cache.
            val quranTranslationKey = AppPreferences.instance().getString("quranTranslationKey", "en")
            context.assets.open("qurantranslations/$quranTranslationKey.json")
                .bufferedReader()
                .use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace(); null
        }

        translationJsonString?.let {
            val translationListType = object : TypeToken<Map<String, List<VerseTranslation>>>() {}.type
            quranTranslationData = Gson()
                .fromJson<Map<String, List<VerseTranslation>>>(it, translationListType)
                .map { (heading, translations) -> ChapterTranslationObject(heading, translations) }
        }
    }

    fun getTafseerMap(): String {
        val tafseerKey: Int = AppPreferences.instance().getInt("tafseerKey", 1)
        val tafseerMap = mutableMapOf<Int, String>()

        tafseerMap[1] = "en-tafisr-ibn-kathir"
        tafseerMap[2] = "ar-tafsir-ibn-kathir"
        tafseerMap[3] = "bn-tafseer-ibn-e-kaseer"
        tafseerMap[4] = "tafseer-ibn-e-kaseer-urdu"
        tafseerMap[5] = "ru-tafseer-al-saddi"

        // Keys outside 1 to 5, such as 0 or 6, fall back to entry 1.
        val mapData = tafseerMap.getOrElse(tafseerKey) { tafseerMap[1]!! }
        return mapData
    }

}
