package dispatch

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.chapter.FavouriteEntity
import app.database.query.LastReadEntity
import app.dispatch.DaoRoom
import app.lansalor.LansalorEntity

/**
 * Insert statements of MainDatabase, picked by kind: 0 lansalor_table, 1 last_read_table,
 * 2 favourite_table.
 */
class InsertionBinder(database: RoomDatabase, private val kind: Int) : DaoRoom<Any?>(database) {

    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `lansalor_table` (`lansalorArabic`,`lansalorRoman`,`lansalorCount`,`lansalorTotalCount`,`loopCount`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))"
        1 -> "INSERT OR REPLACE INTO `last_read_table` (`readingIndex`,`juzzChapterId`,`arabicName`,`englishName`,`type`,`startChapter`,`startVerse`,`endChapter`,`endVerse`,`totalVerses`,`isFavourite`,`category`,`lastModified`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))"
        else -> "INSERT OR REPLACE INTO `favourite_table` (`juzzChapterId`,`arabicName`,`englishName`,`type`,`startChapter`,`startVerse`,`endChapter`,`endVerse`,`totalVerses`,`isFavourite`,`category`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        when (kind) {
            0 -> {
                val e = entity as LansalorEntity
                statement.bindString(1, e.lansalorArabic)
                statement.bindString(2, e.lansalorRoman)
                statement.bindLong(3, e.lansalorCount.toLong())
                statement.bindLong(4, e.lansalorTotalCount.toLong())
                statement.bindLong(5, e.sortOrder.toLong())
                statement.bindLong(6, e.uid.toLong())
            }
            1 -> {
                val e = entity as LastReadEntity
                statement.bindLong(1, e.readingIndex.toLong())
                statement.bindLong(2, e.juzzChapterId.toLong())
                statement.bindString(3, e.arabicName)
                statement.bindString(4, e.englishName)
                statement.bindString(5, e.type)
                statement.bindLong(6, e.startChapter.toLong())
                statement.bindLong(7, e.startVerse.toLong())
                statement.bindLong(8, e.endChapter.toLong())
                statement.bindLong(9, e.endVerse.toLong())
                statement.bindLong(10, e.totalVerses.toLong())
                statement.bindLong(11, if (e.isFavourite) 1L else 0L)
                statement.bindString(12, e.category)
                statement.bindLong(13, e.lastModified)
                statement.bindLong(14, e.id.toLong())
            }
            else -> {
                val e = entity as FavouriteEntity
                statement.bindLong(1, e.juzzChapterId.toLong())
                statement.bindString(2, e.arabicName)
                statement.bindString(3, e.englishName)
                statement.bindString(4, e.type)
                statement.bindLong(5, e.startChapter.toLong())
                statement.bindLong(6, e.startVerse.toLong())
                statement.bindLong(7, e.endChapter.toLong())
                statement.bindLong(8, e.endVerse.toLong())
                statement.bindLong(9, e.totalVerses.toLong())
                statement.bindLong(10, if (e.isFavourite) 1L else 0L)
                statement.bindString(11, e.category)
                statement.bindLong(12, e.sortIndex.toLong())
            }
        }
    }
}
