package app.lesson.db

import R3.EntityUpdateAdapter
import T7.CourseDaoImpl
import W3.SupportStatement
import com.elrino.learning.database.LearningDatabase_Impl
import com.elrino.learning.model.ContentPage
import com.google.firebase.messaging.g_2
import jf.CollectionSerializer
import kf.JsonFormat
import kf.JsonFormatImpl
import n6.LessonEntity

class LessonUpdateAdapter(
    @JvmField val converters: CourseDaoImpl,
    database: LearningDatabase_Impl,
) : EntityUpdateAdapter(database) {
    /**
     * The final placeholder repeats lessonId for the WHERE clause, so the row is matched by its
     * current id. Column order here must match the bind indexes below.
     */
    override fun createQuery(): String =
        "UPDATE `lesson` SET `lessonId` = ?,`title` = ?,`description` = ?,`completed` = ?,`inCourseId` = ?,`quizPath` = ?,`lastTimeStudying` = ?,`contents` = ?,`mediaUrl` = ?,`mediaType` = ? WHERE `lessonId` = ?"

    override fun bind(
        statement: SupportStatement,
        entity: Any?,
    ) {
        val c = entity as LessonEntity
        statement.bindText(1, c.lessonId)
        statement.bindText(2, c.title)
        statement.bindText(3, c.description)
        // The boolean is stored as 1 or 0.
        statement.bindLong(4, (if (c.completed) 1 else 0).toLong())
        statement.bindText(5, c.inCourseId)
        statement.bindText(6, c.quizPath)
        val l = c.lastTimeStudying
        // A missing lastTimeStudying is stored as SQL NULL instead of a number.
        if (l == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, l)
        }
        // The contents list is stored as a JSON string.
        val converter = converters.typeConverter as g_2
        val contents = c.contents
        val json: JsonFormat = converter.a as JsonFormatImpl
        val clist =
            json.encodeToString(
                CollectionSerializer(ContentPage.serializer(), 0),
                contents,
            )
        // The contents list goes into column 8 as a single JSON array string.
        statement.bindText(8, clist)
        statement.bindText(9, c.mediaUrl)
        statement.bindText(10, c.mediaType)
        // Index 11 fills the WHERE placeholder with the same lessonId bound at index 1.
        statement.bindText(11, c.lessonId)
    }
}
