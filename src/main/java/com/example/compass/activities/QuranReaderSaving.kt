package com.example.compass.activities

import app.database.query.LastReadEntity
import com.example.compass.models.quran.ChapterObject
import content.QuranViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Saves where reading stopped, in the last-read table, off the caller's thread. The reader calls
 * this as it closes, so the save runs outside the view model's scope, which closing clears.
 */
fun QuranViewModel.executeLastReadSaving(entity: LastReadEntity) {
    CoroutineScope(Dispatchers.IO).launch {
        database.favouriteDao().lastRead.insert(entity)
    }
}

/** A chapter's number of verses, as the reader trims juzz ranges by it. */
val ChapterObject.total_verses: Int get() = verseList.size
