package statements

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Shared UPDATE statements of the lansalor DAO: kind 0 moves the last-read position of a category
 * (readingIndex, lastModified, category); kinds 1, 2 and 3 set a dhikr's count, loop number or
 * target (value, arabic text).
 */
class UpdateStatement(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String = when (kind) {
        0 -> "UPDATE last_read_table SET readingIndex = ?, lastModified = ? WHERE category = ?"
        1 -> "UPDATE lansalor_table SET lansalorCount = ? WHERE lansalorArabic = ?"
        2 -> "UPDATE lansalor_table SET loopCount = ? WHERE lansalorArabic = ?"
        else -> "UPDATE lansalor_table SET lansalorTotalCount = ? WHERE lansalorArabic = ?"
    }
}
