package com.example.compass.activities

import androidx.lifecycle.viewModelScope
import app.database.query.LastReadEntity
import com.example.compass.models.quran.ChapterObject
import content.QuranViewModel
import kotlinx.coroutines.launch

/**
 * Saves where reading stopped, in the last-read table, off the caller's thread. The save is
 * dropped if the view model is cleared first.
 */
fun QuranViewModel.executeLastReadSaving(entity: LastReadEntity) {
    viewModelScope.launch {
        database.favouriteDao().lastRead.insert(entity)
    }
}

/** A chapter's number of verses, as the reader trims juzz ranges by it. */
val ChapterObject.total_verses: Int get() = verseList.size
