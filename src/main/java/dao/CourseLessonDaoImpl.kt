package dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.course.CourseDetails
import app.lesson.db.LessonUpdateAdapter
import com.elrino.learning.model.ContentPage
import entity.ChapterTestEntity
import entity.CourseEntity
import entity.LessonEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Room-style implementation of [CourseLessonDao]. Values always go in as bound parameters.
 */
class CourseLessonDaoImpl(private val database: RoomDatabase) : CourseLessonDao {
    /** Stores ContentPage lists as JSON text in the lesson table. */
    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }

    private val insertCourse = object : EntityInsertionAdapter<CourseEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `course` (`courseId`,`hasEnrolled`,`title`,`shortDes`,`fullDes`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: CourseEntity) {
            statement.bindString(1, entity.id)
            statement.bindLong(2, if (entity.isEnroll) 1L else 0L)
            statement.bindString(3, entity.courseName)
            statement.bindString(4, entity.courseShortDescription)
            statement.bindString(5, entity.courseDescription)
        }
    }

    private val insertLesson = object : EntityInsertionAdapter<LessonEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR IGNORE INTO `lesson` (`lessonId`,`title`,`description`,`completed`,`inCourseId`,`quizPath`,`lastTimeStudying`,`contents`,`mediaUrl`,`mediaType`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: LessonEntity) {
            statement.bindString(1, entity.lessonId)
            statement.bindString(2, entity.title)
            statement.bindString(3, entity.description)
            statement.bindLong(4, if (entity.completed) 1L else 0L)
            statement.bindString(5, entity.inCourseId)
            statement.bindString(6, entity.quizPath)
            val time = entity.lastTimeStudying
            if (time == null) statement.bindNull(7) else statement.bindLong(7, time)
            statement.bindString(8, encodeContents(entity.contents))
            statement.bindString(9, entity.mediaUrl)
            statement.bindString(10, entity.mediaType)
        }
    }

    /** Updates an existing lesson row; a lesson not stored yet is inserted first. */
    private val updateLesson = LessonUpdateAdapter(this, database)

    private val insertChapterTest = object : EntityInsertionAdapter<ChapterTestEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `chapterTest` (`chapterTestId`,`title`,`description`,`completed`,`inCourseId`,`quizPath`,`lastTimeStudying`,`questionQuantity`) VALUES (?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ChapterTestEntity) {
            statement.bindString(1, entity.chapterTestId)
            statement.bindString(2, entity.title)
            statement.bindString(3, entity.description)
            statement.bindLong(4, if (entity.completed) 1L else 0L)
            statement.bindString(5, entity.inCourseId)
            statement.bindString(6, entity.quizPath)
            val time = entity.lastTimeStudying
            if (time == null) statement.bindNull(7) else statement.bindLong(7, time)
            statement.bindLong(8, entity.questionQuantity.toLong())
        }
    }

    fun encodeContents(contents: List<ContentPage>): String =
        json.encodeToString(ListSerializer(ContentPage.serializer()), contents)

    private fun decodeContents(text: String): List<ContentPage> =
        json.decodeFromString(ListSerializer(ContentPage.serializer()), text)

    private fun <T> query(sql: String, args: Array<Any?>, read: (Cursor) -> T): T {
        database.assertNotMainThread()
        val cursor = database.query(SimpleSQLiteQuery(sql, args), null)
        try {
            return read(cursor)
        } finally {
            cursor.close()
        }
    }

    private fun readCourses(cursor: Cursor): List<CourseEntity> {
        val result = ArrayList<CourseEntity>(cursor.count)
        while (cursor.moveToNext()) {
            result.add(
                CourseEntity(
                    cursor.getString(cursor.getColumnIndexOrThrow("courseId")),
                    cursor.getString(cursor.getColumnIndexOrThrow("title")),
                    cursor.getString(cursor.getColumnIndexOrThrow("shortDes")),
                    cursor.getString(cursor.getColumnIndexOrThrow("fullDes")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("hasEnrolled")) != 0,
                )
            )
        }
        return result
    }

    override fun getAllCourses(): Flow<List<CourseEntity>> = flow {
        emit(query("SELECT * FROM `course`", emptyArray(), ::readCourses))
    }

    override fun getCourseWithDetailsById(courseId: String): CourseDetails? {
        val course = query("SELECT * FROM `course` WHERE `courseId` = ?", arrayOf(courseId), ::readCourses)
            .firstOrNull() ?: return null
        val lessons = query("SELECT * FROM `lesson` WHERE `inCourseId` = ?", arrayOf(courseId)) { c ->
            val list = ArrayList<LessonEntity>()
            while (c.moveToNext()) {
                val time = c.getColumnIndexOrThrow("lastTimeStudying")
                list.add(
                    LessonEntity(
                        c.getString(c.getColumnIndexOrThrow("lessonId")),
                        c.getString(c.getColumnIndexOrThrow("title")),
                        c.getString(c.getColumnIndexOrThrow("description")),
                        c.getInt(c.getColumnIndexOrThrow("completed")) != 0,
                        c.getString(c.getColumnIndexOrThrow("inCourseId")),
                        c.getString(c.getColumnIndexOrThrow("quizPath")),
                        if (c.isNull(time)) null else c.getLong(time),
                        decodeContents(c.getString(c.getColumnIndexOrThrow("contents"))),
                        c.getString(c.getColumnIndexOrThrow("mediaUrl")),
                        c.getString(c.getColumnIndexOrThrow("mediaType")),
                    )
                )
            }
            list
        }
        val tests = query("SELECT * FROM `chapterTest` WHERE `inCourseId` = ?", arrayOf(courseId)) { c ->
            val list = ArrayList<ChapterTestEntity>()
            while (c.moveToNext()) {
                val time = c.getColumnIndexOrThrow("lastTimeStudying")
                list.add(
                    ChapterTestEntity(
                        c.getString(c.getColumnIndexOrThrow("chapterTestId")),
                        c.getString(c.getColumnIndexOrThrow("title")),
                        c.getString(c.getColumnIndexOrThrow("description")),
                        c.getInt(c.getColumnIndexOrThrow("completed")) != 0,
                        c.getString(c.getColumnIndexOrThrow("inCourseId")),
                        c.getString(c.getColumnIndexOrThrow("quizPath")),
                        if (c.isNull(time)) null else c.getLong(time),
                        c.getInt(c.getColumnIndexOrThrow("questionQuantity")),
                    )
                )
            }
            list
        }
        return CourseDetails(course, lessons, tests)
    }

    override fun saveCourse(course: CourseEntity) {
        database.assertNotMainThread()
        database.runInTransaction { insertCourse.insert(course) }
    }

    override fun saveLesson(lesson: LessonEntity) {
        database.assertNotMainThread()
        database.runInTransaction {
            insertLesson.insert(lesson)
            updateLesson.handle(lesson)
        }
    }

    override fun saveChapterTest(chapterTest: ChapterTestEntity) {
        database.assertNotMainThread()
        database.runInTransaction { insertChapterTest.insert(chapterTest) }
    }
}
