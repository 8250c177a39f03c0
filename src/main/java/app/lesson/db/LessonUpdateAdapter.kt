/*
 * Room update adapter that writes a LessonEntity back to its lesson row, matching on lessonId. Its
 * contents list is serialized with the Json held by converters.
 */
package app.lesson.db

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.elrino.learning.model.ContentPage
import dao.CourseLessonDaoImpl
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import entity.LessonEntity

class LessonUpdateAdapter(
    @JvmField val converters: CourseLessonDaoImpl,
    database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<LessonEntity>(database) {
    override fun createQuery(): String =
        "UPDATE `lesson` SET `lessonId` = ?,`title` = ?,`description` = ?,`completed` = ?,`inCourseId` = ?,`quizPath` = ?,`lastTimeStudying` = ?,`contents` = ?,`mediaUrl` = ?,`mediaType` = ? WHERE `lessonId` = ?"

    override fun bind(
        statement: SupportSQLiteStatement,
        entity: LessonEntity,
    ) {
        val c = entity as LessonEntity
        // Indices 1 to 10 follow the SET order. Index 11 fills WHERE with the same lessonId, so
        // the key is written back unchanged.
        statement.bindString(1, c.lessonId)
        statement.bindString(2, c.title)
        statement.bindString(3, c.description)
        // The boolean is stored as 1 or 0.
        statement.bindLong(4, (if (c.completed) 1 else 0).toLong())
        statement.bindString(5, c.inCourseId)
        statement.bindString(6, c.quizPath)
        val l = c.lastTimeStudying
        // A null time binds SQL NULL instead of a number.
        if (l == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, l)
        }
        // The contents list is stored as a JSON string.
        val contents = c.contents
        val json: Json = converters.json
        val clist =
            json.encodeToString(
                ListSerializer(ContentPage.serializer()),
                contents,
            )
        statement.bindString(8, clist)
        statement.bindString(9, c.mediaUrl)
        statement.bindString(10, c.mediaType)
        statement.bindString(11, c.lessonId)
    }
}
