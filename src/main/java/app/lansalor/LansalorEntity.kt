/*
 * Room entity for lansalor_table that stores text, counts and sort order. Room fills uid
 * automatically on insert.
 */
package app.lansalor

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lansalor_table")
class LansalorEntity(
    val lansalorArabic: String,
    val lansalorRoman: String,
    val lansalorCount: Int,
    val lansalorTotalCount: Int,
    val sortOrder: Int
) {
    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0
}
