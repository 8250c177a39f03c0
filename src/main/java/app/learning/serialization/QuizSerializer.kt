/*
 * Converts Quiz values to and from kotlinx.serialization formats through a five-element
 * descriptor. Decoding loops over the element indices the decoder reports, records each one in a
 * bit mask and builds the Quiz from the mask and the collected values. Encoding delegates to
 * Quiz's write$Self$learning_release inside a begun structure.
 */
package app.learning.serialization

import com.elrino.learning.model.Quiz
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
import kotlinx.serialization.internal.StringSerializer

/**
 * KSerializer for Quiz.
 */
@OptIn(InternalSerializationApi::class)
object QuizSerializer : GeneratedSerializer<Quiz> {
    /**
     * Indices 0 to 4 follow addElement order. questionText and options are required, and the other
     * three are marked optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.elrino.learning.model.Quiz", this, 5).apply {
            addElement("questionText", false)
            addElement("options", false)
            addElement("explanation", true)
            addElement("mediaUrl", true)
            addElement("mediaType", true)
        }

    /**
     * Follows descriptor order. Only mediaUrl and mediaType are reported as nullable, matching the
     * nullable decode used for them below.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val nested = Quiz.`$childSerializers`
        return arrayOf(
            StringSerializer,                   // questionText
            nested[1],                          // options
            StringSerializer,                   // explanation
            StringSerializer.nullable,      // mediaUrl
            StringSerializer.nullable       // mediaType
        )
    }

    override fun deserialize(decoder: Decoder): Quiz {
        val dec = decoder.beginStructure(descriptor)
        val nested = Quiz.`$childSerializers`

        // one bit per element that was present in the input
        var seen = 0
        var questionText: String? = null
        var options: List<String>? = null
        var explanation: String? = null
        var mediaUrl: String? = null
        var mediaType: String? = null

        while (true) {
            val idx = dec.decodeElementIndex(descriptor)
            when (idx) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> questionText = dec.decodeStringElement(descriptor, idx)
                // The list serializer comes from entry 1 of Quiz's child-serializer array, the
                // same entry childSerializers returns. The previous value is passed for repeated
                // elements.
                1 -> options = dec.decodeSerializableElement(descriptor, idx, nested[1], options) as List<String>?
                2 -> explanation = dec.decodeStringElement(descriptor, idx)
                // mediaUrl and mediaType accept an explicit null, while explanation is read with
                // the plain string decode.
                3 -> mediaUrl = dec.decodeNullableSerializableElement(
                    descriptor,
                    idx,
                    StringSerializer,
                    mediaUrl
                )

                4 -> mediaType = dec.decodeNullableSerializableElement(
                    descriptor,
                    idx,
                    StringSerializer,
                    mediaType
                )

                else -> throw UnknownFieldException(idx)
            }
            // For example, input with only questionText and options gives bits 0 and 1, so seen =
            // 3; adding mediaType makes it 3 + 16 = 19.
            seen = seen or (1 shl idx)
        }
        dec.endStructure(descriptor)
        // The mask goes first, then the five values in descriptor order, then a trailing null.
        return Quiz(seen, questionText, options, explanation, mediaUrl, mediaType, null)
    }

    /**
     * The element writes happen between beginStructure and endStructure on the same descriptor.
     */
    override fun serialize(encoder: Encoder, value: Quiz) {
        val enc = encoder.beginStructure(descriptor)
        Quiz.`write$Self$learning_release`(value, enc, descriptor)
        enc.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
