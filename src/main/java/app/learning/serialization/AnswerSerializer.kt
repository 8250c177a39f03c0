/*
 * Converts Answer to and from a kotlinx.serialization structure of two elements: text, then
 * isCorrect. The descriptor's element order sets the indices that childSerializers lists and that
 * deserialize matches. Reading loops over the indices the decoder reports until -1, keeps each
 * value in a local and sets that index's bit in a mask, then builds Answer from the mask and the
 * values. Writing is delegated to a shared writer placed between beginStructure and endStructure.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.learning.serialization

import com.elrino.learning.model.Answer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object AnswerSerializer : GeneratedSerializer<Answer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.elrino.learning.model.Answer", this, 2).apply {
        addElement("text", false)
        // The true flag marks isCorrect optional, so input may leave it out, while text is
        // required.
        addElement("isCorrect", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        BooleanSerializer,
    )

    override fun deserialize(decoder: Decoder): Answer {
        val input = decoder.beginStructure(descriptor)
        var isInputValid = true
        // Bitmask of the fields read, handed to the deserialization constructor
        var seen = 0
        var text: String? = null
        var isCorrect = false
        while (isInputValid) {
            // Indices follow the descriptor; -1 means no elements remain, and any other index
            // throws UnknownFieldException.
            val field = input.decodeElementIndex(descriptor)
            when (field) {
                -1 -> isInputValid = false
                0 -> {
                    text = input.decodeStringElement(descriptor, 0)
                    // Bit n stands for element n: input with only text ends with seen = 1, and
                    // with both fields seen = 3.
                    seen = seen or 1
                }
                1 -> {
                    isCorrect = input.decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(field)
            }
        }
        input.endStructure(descriptor)
        // Fields that were never read keep their starting values, null and false; only seen shows
        // they were missing.
        return Answer(seen, text, isCorrect, null)
    }

    override fun serialize(encoder: Encoder, value: Answer) {
        val output = encoder.beginStructure(descriptor)
        // The fields are written as Answer's own write$Self writes them (ModelWriters); the
        // file suppresses invisible-member errors for the synthetic constructor above.
        ModelWriters.writeAnswer(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * Answer has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
