/*
 * Converts ContentLoaded to and from a kotlinx.serialization structure of two elements: content
 * and page. The descriptor's element order sets the indices that childSerializers lists and
 * deserialize matches. Reading loops over the indices the decoder reports until -1, keeps each
 * value in a local and records a bit per element in seen, then builds ContentLoaded from the mask
 * and the values. Writing goes through a shared writer between beginStructure and endStructure.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.learning.serialization

import com.elrino.learning.model.ContentLoaded
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ContentLoadedSerializer : GeneratedSerializer<ContentLoaded> {
    /**
     * Both elements are marked not optional (false), so input is expected to carry content and
     * page.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.elrino.learning.model.ContentLoaded", this, 2).apply {
        addElement("content", false)
        addElement("page", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        IntSerializer,
    )

    override fun deserialize(decoder: Decoder): ContentLoaded {
        val input = decoder.beginStructure(descriptor)
        var isInputValid = true
        // Bitmask of the fields read, handed to the deserialization constructor
        var seen = 0
        var content: String? = null
        var page: Int = 0
        while (isInputValid) {
            val field = input.decodeElementIndex(descriptor)
            when (field) {
                -1 -> isInputValid = false
                0 -> {
                    content = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // Bit n stands for element n: with both fields read, seen = 3; with only page,
                    // seen = 2 and content stays null.
                    page = input.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(field)
            }
        }
        input.endStructure(descriptor)
        // Values that were never read keep null and 0; seen is what shows their absence.
        return ContentLoaded(seen, content, page, null)
    }

    override fun serialize(encoder: Encoder, value: ContentLoaded) {
        val output = encoder.beginStructure(descriptor)
        // The fields are written as ContentLoaded's own write$Self writes them (ModelWriters); the
        // invisible-member errors are suppressed for the synthetic constructor above.
        ModelWriters.writeContentLoaded(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * ContentLoaded has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
