/*
 * Converts Lesson values to and from kotlinx.serialization formats, and CourseSerializer uses it
 * for lastLesson. The descriptor assigns 11 element indices, and childSerializers and deserialize
 * must follow the same order. Decoding collects each element into a local, tracks the present
 * indices in a bit mask and passes both to Lesson's constructor. The quizzes element goes through
 * QuizzesSerializer. Encoding delegates the element writes to Lesson's write$Self$learning_release
 * between beginStructure and endStructure.
 */
package app.learning.serialization

import com.elrino.learning.model.Lesson
import com.elrino.learning.model.Quizzes
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException

/**
 * KSerializer for Lesson; nested Quizzes go through QuizzesSerializer.
 */
@OptIn(InternalSerializationApi::class)
object LessonSerializer : GeneratedSerializer<Lesson> {
    /**
     * Eleven elements take indices 0 to 10 in addElement order. Only lessonId, title and
     * description are marked required; the other eight may be absent.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.elrino.learning.model.Lesson", this, 11).apply {
            addElement("lessonId", false)
            addElement("title", false)
            addElement("description", false)
            addElement("mediaUrl", true)
            addElement("mediaType", true)
            addElement("contents", true)
            addElement("completed", true)
            addElement("quizPath", true)
            addElement("courseId", true)
            addElement("lastTimeStudying", true)
            addElement("quizzes", true) // nested with QuizzesSerializer
        }

    /**
     * Follows descriptor order. lastTimeStudying and quizzes are wrapped with nullable so the
     * reported serializers accept null, which matches how deserialize reads them.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val nested = Lesson.`$childSerializers`
        return arrayOf(
            StringSerializer,           // lessonId
            StringSerializer,           // title
            StringSerializer,           // description
            StringSerializer,           // mediaUrl
            StringSerializer,           // mediaType
            nested[5],                  // contents
            BooleanSerializer,          // completed
            StringSerializer,           // quizPath
            StringSerializer,           // courseId
            LongSerializer.nullable,    // lastTimeStudying
            QuizzesSerializer.nullable  // quizzes
        )
    }

    override fun deserialize(decoder: Decoder): Lesson {
        val dec = decoder.beginStructure(descriptor)
        val nested = Lesson.`$childSerializers`

        // one bit per element that was present in the input
        var seen = 0
        var lessonId: String? = null
        var title: String? = null
        var description: String? = null
        var mediaUrl: String? = null
        var mediaType: String? = null
        var contents: List<String>? = null
        // completed defaults to false when absent, so only the seen mask separates a missing flag
        // from an explicit false.
        var completed = false
        var quizPath: String? = null
        var courseId: String? = null
        var lastTimeStudying: Long? = null
        var quizzes: Quizzes? = null

        while (true) {
            val idx = dec.decodeElementIndex(descriptor)
            when (idx) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> lessonId = dec.decodeStringElement(descriptor, idx)
                1 -> title = dec.decodeStringElement(descriptor, idx)
                2 -> description = dec.decodeStringElement(descriptor, idx)
                3 -> mediaUrl = dec.decodeStringElement(descriptor, idx)
                4 -> mediaType = dec.decodeStringElement(descriptor, idx)
                // Entry 5 of Lesson's child-serializer array is the same serializer that
                // childSerializers reports for contents. The cast restores the list type.
                5 -> contents = dec.decodeSerializableElement(descriptor, idx, nested[5], contents) as List<String>?
                6 -> completed = dec.decodeBooleanElement(descriptor, idx)
                7 -> quizPath = dec.decodeStringElement(descriptor, idx)
                8 -> courseId = dec.decodeStringElement(descriptor, idx)
                // The nullable decode accepts an explicit null as well as a number for
                // lastTimeStudying.
                9 -> lastTimeStudying =
                    dec.decodeNullableSerializableElement(descriptor, idx, LongSerializer, lastTimeStudying)

                // Non-null quizzes content is handed to QuizzesSerializer, and an explicit null
                // leaves the field null.
                10 -> quizzes =
                    dec.decodeNullableSerializableElement(descriptor, idx, QuizzesSerializer, quizzes)

                else -> throw UnknownFieldException(idx)
            }
            // For example, input with lessonId, title, description and completed sets bits 0, 1, 2
            // and 6: 1 + 2 + 4 + 64 = 71. Eleven indices need at most bit 10.
            seen = seen or (1 shl idx)
        }
        dec.endStructure(descriptor)
        // Arguments run mask first, then the eleven values in descriptor order, then a trailing
        // null.
        return Lesson(
            seen,
            lessonId,
            title,
            description,
            mediaUrl,
            mediaType,
            contents,
            completed,
            quizPath,
            courseId,
            lastTimeStudying,
            quizzes,
            null
        )
    }

    /**
     * The writer works on the encoder returned by beginStructure, so it must run between the begin
     * and end calls.
     */
    override fun serialize(encoder: Encoder, value: Lesson) {
        val enc = encoder.beginStructure(descriptor)
        Lesson.`write$Self$learning_release`(value, enc, descriptor)
        enc.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
