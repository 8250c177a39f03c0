/*
 * Converts Course values to and from any kotlinx.serialization format using a 19-element
 * descriptor, a matching array of element serializers and an index-driven decode loop. The
 * descriptor fixes each element's index, and childSerializers and deserialize must list the same
 * elements in the same order. Decoding gathers each element into a local and records which indices
 * appeared in a bit mask, then passes the mask and the values to Course's constructor. lastLesson
 * and lastChapterTest are decoded through LessonSerializer and ChapterTestSerializer. Encoding
 * runs Course's write$Self$learning_release between beginStructure and endStructure.
 */
package app.learning.serialization

import com.elrino.learning.model.ChapterTest
import com.elrino.learning.model.Course
import com.elrino.learning.model.Lesson
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * KSerializer for Course; nested Lesson and ChapterTest go through their own serializers.
 */
@OptIn(InternalSerializationApi::class)
object CourseSerializer : GeneratedSerializer<Course> {
    /**
     * Declares the structure under the serial name com.elrino.learning.model.Course with 19
     * elements. The order of the addElement calls gives them indices 0 through 18, and the when
     * branches in deserialize and the array positions in childSerializers depend on those indices,
     * so inserting or reordering an element shifts every later index. The second argument marks
     * whether the element may be absent from the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.elrino.learning.model.Course", this, 19).apply {
            addElement("id", false)
            addElement("title", false)
            addElement("imageUrl", true)
            addElement("shortDescription", false)
            addElement("fullDescription", false)
            addElement("outcome", false)
            addElement("forWhom", true)
            addElement("whyTake", true)
            addElement("chapters", true)
            addElement("level", false)
            addElement("timeComplete", false)
            addElement("totalChapter", false)
            addElement("totalLesson", false)
            addElement("totalLessonCompleted", true)
            addElement("author", false)
            addElement("hasEnrolled", true)
            addElement("comingSoon", true)
            addElement("lastLesson", true)   // delegate to LessonSerializer
            addElement("lastChapterTest", true) // delegate to ChapterTestSerializer
        }

    /**
     * Returns one serializer per descriptor index, in the same order. Entry 8 reuses Course's own
     * child-serializer array, the same one deserialize uses for chapters, so both paths agree on
     * the list serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val nested = Course.`$childSerializers`
        return arrayOf(
            StringSerializer,           // id
            StringSerializer,           // title
            StringSerializer,           // imageUrl
            StringSerializer,           // shortDescription
            StringSerializer,           // fullDescription
            StringSerializer,           // outcome
            StringSerializer,           // forWhom
            StringSerializer,           // whyTake
            nested[8],                  // chapters
            StringSerializer,           // level
            StringSerializer,           // timeComplete
            IntSerializer,              // totalChapter
            IntSerializer,              // totalLesson
            IntSerializer,              // totalLessonCompleted
            StringSerializer,           // author
            BooleanSerializer,          // hasEnrolled
            BooleanSerializer,          // comingSoon
            LessonSerializer.nullable,      // lastLesson
            ChapterTestSerializer.nullable  // lastChapterTest
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them until DECODE_DONE. endStructure
     * must come after the loop so the decoder leaves the Course object before the caller
     * continues. Any other index outside 0..18 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): Course {
        val dec = decoder.beginStructure(descriptor)
        val nested  = Course.`$childSerializers`

        // one bit per element that was present in the input
        var seen = 0
        var id: String? = null
        var title: String? = null
        var imageUrl: String? = null
        var shortDescription: String? = null
        var fullDescription: String? = null
        var outcome: String? = null
        var forWhom: String? = null
        var whyTake: String? = null
        var chapters: List<String>? = null
        var level: String? = null
        var timeComplete: String? = null
        // Counts and flags start at 0 and false rather than null, so an absent value looks the
        // same as a decoded zero or false unless the seen mask is checked.
        var totalChapter = 0
        var totalLesson = 0
        var totalLessonCompleted = 0
        var author: String? = null
        var hasEnrolled = false
        var comingSoon = false
        var lastLesson: Lesson? = null
        var lastChapterTest: ChapterTest? = null

        while (true) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> id = dec.decodeStringElement(descriptor, index)
                1 -> title = dec.decodeStringElement(descriptor, index)
                2 -> imageUrl = dec.decodeStringElement(descriptor, index)
                3 -> shortDescription = dec.decodeStringElement(descriptor, index)
                4 -> fullDescription = dec.decodeStringElement(descriptor, index)
                5 -> outcome = dec.decodeStringElement(descriptor, index)
                6 -> forWhom = dec.decodeStringElement(descriptor, index)
                7 -> whyTake = dec.decodeStringElement(descriptor, index)
                // The previous value is passed in so the decoder can combine it with a repeated
                // chapters element. The cast restores the list type, which the star-typed child
                // serializer loses.
                8 -> chapters = dec.decodeSerializableElement(descriptor, index, nested[8], chapters) as List<String>?
                9 -> level = dec.decodeStringElement(descriptor, index)
                10 -> timeComplete = dec.decodeStringElement(descriptor, index)
                11 -> totalChapter = dec.decodeIntElement(descriptor, index)
                12 -> totalLesson = dec.decodeIntElement(descriptor, index)
                13 -> totalLessonCompleted = dec.decodeIntElement(descriptor, index)
                14 -> author = dec.decodeStringElement(descriptor, index)
                15 -> hasEnrolled = dec.decodeBooleanElement(descriptor, index)
                16 -> comingSoon = dec.decodeBooleanElement(descriptor, index)
                // The nullable decode accepts an explicit null as well as a lesson object;
                // non-null content goes to LessonSerializer.
                17 -> lastLesson = dec.decodeNullableSerializableElement(
                    descriptor,
                    index,
                    LessonSerializer,
                    lastLesson
                )

                18 -> lastChapterTest = dec.decodeNullableSerializableElement(
                    descriptor,
                    index,
                    ChapterTestSerializer,
                    lastChapterTest
                )

                else -> throw UnknownFieldException(index)
            }
            // Sets the bit for every element read, including those whose value decoded to null.
            // For example, input holding only id, title and level sets bits 0, 1 and 9, giving 1 +
            // 2 + 512 = 515; the highest bit, 18, is 262144, well within an Int.
            seen = seen or (1 shl index)
        }
        dec.endStructure(descriptor)
        // Passes the mask first, then the values in descriptor order, then a trailing null, and
        // this order must match Course's constructor parameters.
        return Course(
            seen,
            id, title, imageUrl, shortDescription, fullDescription, outcome,
            forWhom, whyTake, chapters, level, timeComplete,
            totalChapter, totalLesson, totalLessonCompleted, author,
            hasEnrolled, comingSoon, lastLesson, lastChapterTest,
            null
        )
    }

    /**
     * Opens the structure, lets Course's write$Self$learning_release write the elements against
     * this descriptor, then closes it. The writer needs the encoder that beginStructure returned,
     * so the three calls must stay in this order.
     */
    override fun serialize(encoder: Encoder, value: Course) {
        val enc = encoder.beginStructure(descriptor)
        Course.`write$Self$learning_release`(value, enc, descriptor)
        enc.endStructure(descriptor)
    }

    /**
     * Returns the shared empty array, so no type-parameter serializers are reported.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
