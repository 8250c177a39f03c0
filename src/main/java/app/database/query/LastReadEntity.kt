package app.database.query

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of last_read_table: where reading stopped (readingIndex) in a chapter or juzz, the
 * chapter or juzz it belongs to, and when it was saved (lastModified).
 */
@Entity(tableName = "last_read_table")
class LastReadEntity(
    val readingIndex: Int,
    val juzzChapterId: Int,
    val arabicName: String,
    val englishName: String,
    val type: String,
    val startChapter: Int,
    val startVerse: Int,
    val endChapter: Int,
    val endVerse: Int,
    val totalVerses: Int,
    var isFavourite: Boolean,
    val category: String,
    var lastModified: Long
) {
    @PrimaryKey(autoGenerate = true)
    @JvmField
    var id: Int = 0

    /** A new position to save: not a favourite, stamped now. */
    constructor(
        readingIndex: Int, juzzChapterId: Int, arabicName: String, englishName: String, type: String,
        startChapter: Int, startVerse: Int, endChapter: Int, endVerse: Int, totalVerses: Int, category: String
    ) : this(
        readingIndex, juzzChapterId, arabicName, englishName, type, startChapter, startVerse,
        endChapter, endVerse, totalVerses, false, category, System.currentTimeMillis()
    )
}
