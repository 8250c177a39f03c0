/*
 * Converts Chapter to and from a kotlinx.serialization structure of four elements: id, title,
 * lessons and a nullable test. The descriptor's element order sets the indices that
 * childSerializers, deserialize and the writer all rely on. deserialize loops over the indices the
 * decoder reports, keeps each value in a local and sets that index's bit in seen, and builds
 * Chapter from the mask and the values once the decoder reports -1. serialize opens a structure,
 * lets Chapter write its own fields, and closes it.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.learning.serialization

import com.elrino.learning.model.Chapter
import com.elrino.learning.model.ChapterTest
import com.elrino.learning.model.Lesson
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ChapterSerializer : GeneratedSerializer<Chapter> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.elrino.learning.model.Chapter", this, 4).apply {
        addElement("id", false)
        addElement("title", false)
        // lessons and test are marked optional; id and title must be present.
        addElement("lessons", true)
        addElement("test", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        Chapter.`$childSerializers`[2],
        ChapterTestSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): Chapter {
        val input = decoder.beginStructure(descriptor)
        val serializers = Chapter.`$childSerializers`
        var isInputValid = true
        // Bitmask of the fields read, handed to the deserialization constructor
        var seen = 0
        var id: String? = null
        var title: String? = null
        var lessons: List<Lesson>? = null
        var test: ChapterTest? = null
        while (isInputValid) {
            val field = input.decodeElementIndex(descriptor)
            when (field) {
                -1 -> isInputValid = false
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    title = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // Passing the current lessons as the previous value means a repeated key hands
                    // the list read earlier to the element serializer.
                    lessons = input.decodeSerializableElement(
                        descriptor, 2, serializers[2], lessons
                    ) as List<Lesson>?
                    seen = seen or 4
                }

                3 -> {
                    test = input.decodeNullableSerializableElement(
                        descriptor, 3, ChapterTestSerializer, test
                    )
                    // Bits are id 1, title 2, lessons 4, test 8: input with all four gives 15, and
                    // input with only id and title gives 3.
                    seen = seen or 8
                }

                else -> throw UnknownFieldException(field)
            }
        }
        input.endStructure(descriptor)
        return Chapter(seen, id, title, lessons, test, null)
    }

    override fun serialize(encoder: Encoder, value: Chapter) {
        val output = encoder.beginStructure(descriptor)
        // Chapter's own write$Self member writes the fields; beginStructure and endStructure must
        // stay paired around it.
        Chapter.`write$Self$learning_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
