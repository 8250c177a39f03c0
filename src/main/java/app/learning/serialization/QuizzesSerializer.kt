/*
 * Converts Quizzes, a wrapper around one quizzes list, to and from kotlinx.serialization formats.
 * LessonSerializer reaches it for its quizzes element. Decoding reads the single element through
 * the list serializer in Quizzes' child-serializer array and passes a presence mask with the list
 * to the constructor.
 */
package app.learning.serialization

import com.elrino.learning.model.Quiz
import com.elrino.learning.model.Quizzes
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * KSerializer for Quizzes and its list of quizzes.
 */
@OptIn(InternalSerializationApi::class)
object QuizzesSerializer : GeneratedSerializer<Quizzes> {
    /**
     * Declares one required element at index 0, so the presence mask from deserialize can only be
     * 0 or 1.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.elrino.learning.model.Quizzes", this, 1).apply {
            addElement("quizzes", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val nested = Quizzes.`$childSerializers`
        return arrayOf(nested[0])
    }

    override fun deserialize(decoder: Decoder): Quizzes {
        val dec = decoder.beginStructure(descriptor)
        val nested = Quizzes.`$childSerializers`
        // one bit per element that was present in the input
        var seen = 0
        var quizzes: List<Quiz>? = null

        while (true) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                // The list serializer is entry 0 of Quizzes' child-serializer array, matching
                // childSerializers. The cast restores List<Quiz>, and any other index throws
                // UnknownFieldException.
                0 -> quizzes = dec.decodeSerializableElement(descriptor, index, nested[0], quizzes) as List<Quiz>?
                else -> throw UnknownFieldException(index)
            }
            seen = seen or (1 shl index)
        }
        dec.endStructure(descriptor)
        // An empty input object reaches this call with seen = 0 and a null list.
        return Quizzes(seen, quizzes, null)
    }

    override fun serialize(encoder: Encoder, value: Quizzes) {
        val enc = encoder.beginStructure(descriptor)
        Quizzes.`write$Self$learning_release`(value, enc, descriptor)
        enc.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
