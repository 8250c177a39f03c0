package com.example.compass.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.database.query.LastReadEntity
import com.example.compass.R
import com.example.compass.database.MainDatabase
import com.example.compass.models.quran.Chapter
import com.example.compass.models.quran.Juzz
import theme.PrimaryColor
import theme.textStyle

/**
 * Bookmarks of the Quran reader: the verse just bookmarked (extras "title", "pageNo", "itemIndex")
 * and the saved reading positions of last_read_table, newest first. Choosing one reopens the reader
 * at that verse.
 */
class BookmarksCompass : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title")
        val pageNo = intent.getIntExtra("pageNo", 1)
        val itemIndex = intent.getIntExtra("itemIndex", 0)
        val saved = mutableStateOf<List<LastReadEntity>>(emptyList())
        MainDatabase.getInstance(this).lansalorDao().getLatestLastRead().observe(this) { saved.value = it ?: emptyList() }
        setContent {
            Column(Modifier.fillMaxSize().background(Color.White)) {
                Text(
                    stringResource(R.string.quran_bookmarks),
                    modifier = Modifier.fillMaxWidth().background(PrimaryColor).padding(16.dp),
                    style = textStyle(18, 700, Color.White),
                )
                if (title != null) {
                    Text(
                        "$title ($pageNo) - ${stringResource(R.string.quran_verse)} ${itemIndex + 1}",
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        style = textStyle(16, 600, PrimaryColor),
                    )
                    HorizontalDivider()
                }
                LazyColumn(Modifier.fillMaxSize()) {
                    items(saved.value) { entry ->
                        Column(Modifier.fillMaxWidth().clickable { open(entry) }.padding(16.dp)) {
                            Text(entry.englishName, style = textStyle(16, 600, Color(0xFF071214)))
                            Text(
                                "${entry.arabicName}  ${stringResource(R.string.quran_verse)} ${entry.readingIndex + 1}",
                                style = textStyle(14, 400, Color(0xFF52605B)),
                            )
                        }
                        HorizontalDivider()
                    }
                }
            }
        }
    }

    /** Reopens the reader at the saved verse of a chapter or juzz entry. */
    private fun open(entry: LastReadEntity) {
        val reader = Intent().setClassName(this, "com.example.compass.activities.QuranPak")
        reader.putExtra("itemIndex", entry.readingIndex)
        if (entry.category == "juzz") {
            reader.putExtra("from", "juzz")
            reader.putExtra("juzzObject", Juzz(entry.juzzChapterId, entry.arabicName, entry.englishName, entry.startChapter, entry.startVerse, entry.endChapter, entry.endVerse))
        } else {
            reader.putExtra("from", "chapter")
            reader.putExtra("chapterObject", Chapter(entry.juzzChapterId, entry.arabicName, entry.englishName, entry.type, entry.totalVerses))
        }
        startActivity(reader)
        finish()
    }
}
