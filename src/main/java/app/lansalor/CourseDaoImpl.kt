package app.lansalor

import androidx.room.RoomDatabase
import app.database.query.LastReadDao

/** The favourite DAO of MainDatabase: saving of reading positions ([LastReadDao]). */
class CourseDaoImpl(@JvmField val database: RoomDatabase) {
    val lastRead = LastReadDao(database)
}
