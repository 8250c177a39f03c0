/*
 * Seeds the favourite table once: when it is empty, the bundled chapter and juzz lists are parsed,
 * mapped to FavouriteEntity rows tagged "chapter" or "juzz", and inserted together.
 */
package content

import android.app.Application
import com.example.compass.utility.QuranUtils
import app.chapter.FavouriteEntity

suspend fun QuranViewModel.loadQuranList() {
    // fill the favourite table from the bundled quran lists when it is still empty
    if (database.lastReadDao().localQuran().isEmpty()) {
        val readQuranList = QuranUtils.parseMainLists(getApplication<Application>())
        // Chapter rows put zeros where juzz rows keep start and end positions, and carry the
        // chapter's verse count; a null list gives no rows.
        val chapterFavouriteList = readQuranList.chapterList
            ?.map { chapter ->
                FavouriteEntity(
                    chapter.chapter_id,
                    chapter.arabic_name,
                    chapter.english_name,
                    chapter.type,
                    0,
                    0,
                    0,
                    0,
                    chapter.total_verses,
                    false,
                "chapter"
                )
        } ?: emptyList()
        // Juzz rows carry their start and end chapter and verse, an empty type and a zero verse
        // count.
        val juzzFavouriteList = readQuranList.juzzList
            ?.map { juzz ->
                FavouriteEntity(
                    juzz.juzz_id,
                    juzz.arabic_name,
                    juzz.juzz_name,
                    "",
                    juzz.start_chapter,
                    juzz.start_verse,
                    juzz.end_chapter,
                    juzz.end_verse,
                    0,
                    false,
                "juzz"
                )
        } ?: emptyList()
        // One insert, with the chapter rows first and then the juzz rows.
        database.lastReadDao().insert(chapterFavouriteList + juzzFavouriteList)
    }
}
