/*
 * Converts ChapterTest to and from a kotlinx.serialization structure of nine elements: four
 * required strings, then questionQuantity, completed, courseId, a nullable lastTimeStudying and
 * score. The descriptor's element order sets the indices that childSerializers lists, that
 * deserialize matches and that the writer follows. deserialize loops over the indices the decoder
 * reports, stores each value in a local, and sets bit 1 shl index in seen. When the decoder
 * reports -1, the mask and all nine values go to the ChapterTest constructor. serialize wraps a
 * shared writer between beginStructure and endStructure.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.learning.serialization

import com.elrino.learning.model.ChapterTest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ChapterTestSerializer : GeneratedSerializer<ChapterTest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.elrino.learning.model.ChapterTest", this, 9).apply {
        addElement("chapterTestId", false)
        addElement("title", false)
        addElement("description", false)
        addElement("testPath", false)
        // Elements 4 to 8 are marked optional, so input may leave any of them out.
        addElement("questionQuantity", true)
        addElement("completed", true)
        addElement("courseId", true)
        addElement("lastTimeStudying", true)
        addElement("score", true)
    }

    /**
     * The order must match descriptor indices 0 to 8; index 7 is the nullable Long for
     * lastTimeStudying.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        IntSerializer,
        BooleanSerializer,
        StringSerializer,
        LongSerializer.nullable,
        IntSerializer,
    )

    override fun deserialize(decoder: Decoder): ChapterTest {
        val input = decoder.beginStructure(descriptor)
        var isInputValid = true
        // Bitmask of the fields read, handed to the deserialization constructor
        var seen = 0
        var chapterTestId: String? = null
        var title: String? = null
        var description: String? = null
        var testPath: String? = null
        // Optional fields that never appear keep these starting values: 0, false or null.
        var questionQuantity: Int = 0
        var completed = false
        var courseId: String? = null
        var lastTimeStudying: Long? = null
        var score: Int = 0
        while (isInputValid) {
            // -1 ends the loop; an index outside 0 to 8 throws UnknownFieldException.
            val field = input.decodeElementIndex(descriptor)
            when (field) {
                -1 -> isInputValid = false
                0 -> {
                    chapterTestId = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    title = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    description = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    testPath = input.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    questionQuantity = input.decodeIntElement(descriptor, 4)
                    // Hex masks continue one bit per index: index 4 is 0x10 (16), index 5 is 0x20.
                    seen = seen or 0x10
                }
                5 -> {
                    completed = input.decodeBooleanElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    courseId = input.decodeStringElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    // Read as nullable, so an explicit null in the input is accepted and stored as
                    // null.
                    lastTimeStudying = input.decodeNullableSerializableElement(
                        descriptor, 7, LongSerializer, lastTimeStudying
                    )
                    seen = seen or 0x80
                }

                8 -> {
                    score = input.decodeIntElement(descriptor, 8)
                    // Index 8 sets 0x100; input with all nine elements ends with seen = 0x1FF
                    // (511).
                    seen = seen or 0x100
                }
                else -> throw UnknownFieldException(field)
            }
        }
        input.endStructure(descriptor)
        // The mask goes first so the constructor can tell which values were read.
        return ChapterTest(
            seen,
            chapterTestId,
            title,
            description,
            testPath,
            questionQuantity,
            completed,
            courseId,
            lastTimeStudying,
            score,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: ChapterTest) {
        val output = encoder.beginStructure(descriptor)
        // ModelWriters writes the fields, and beginStructure and endStructure must stay paired
        // around it.
        ModelWriters.writeChapterTest(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
