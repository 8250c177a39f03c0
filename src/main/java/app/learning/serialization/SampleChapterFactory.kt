/*
 * Builds a fixed sample Chapter of three lessons in memory and exposes ChapterSerializer for it.
 */
package app.learning.serialization

import com.elrino.learning.model.Chapter
import com.elrino.learning.model.Lesson
import kotlinx.serialization.KSerializer

object SampleChapterFactory {
    fun createSampleChapter(): Chapter {
        val aboutIslam = Lesson(
            id = "1",
            title = "About Islam",
            content = "Lorem Ipsum is simply dummy text of the printing"
        )

        // All three lessons share id "1" and the same content; only their titles differ.
        val sampleLessons = listOf(
            aboutIslam,
            aboutIslam.copy(title = "About Quran"),
            aboutIslam.copy(title = "About Jerusalem")
        )

        return Chapter(
            id = "fakeChapter",
            title = "What is Islam?",
            lessons = sampleLessons
        )
    }

    /**
     * Returns the serializer object itself rather than a new instance.
     */
    fun serializer(): KSerializer<Chapter> = ChapterSerializer
}
