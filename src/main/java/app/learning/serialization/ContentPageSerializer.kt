/*
 * Converts ContentPage to and from a kotlinx.serialization structure of two elements: path and
 * page. The descriptor's element order sets the indices that childSerializers lists and
 * deserialize matches. Reading loops over the indices the decoder reports until -1, keeps each
 * value in a local and records a bit per element in seen, then builds ContentPage from the mask
 * and the values. Writing calls ContentPage's own write$Self member between beginStructure and
 * endStructure.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.learning.serialization

import com.elrino.learning.model.ContentPage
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

object ContentPageSerializer : GeneratedSerializer<ContentPage> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.elrino.learning.model.ContentPage", this, 2).apply {
        // Both elements are marked not optional, so input is expected to carry path and page.
        addElement("path", false)
        addElement("page", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        IntSerializer,
    )

    override fun deserialize(decoder: Decoder): ContentPage {
        val input = decoder.beginStructure(descriptor)
        var isInputValid = true
        // Bitmask of the fields read, handed to the deserialization constructor
        var seen = 0
        var path: String? = null
        var page: Int = 0
        while (isInputValid) {
            val field = input.decodeElementIndex(descriptor)
            when (field) {
                -1 -> isInputValid = false
                0 -> {
                    path = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    page = input.decodeIntElement(descriptor, 1)
                    // With both fields read, seen = 3; with only path read, seen = 1 and page
                    // stays 0.
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(field)
            }
        }
        input.endStructure(descriptor)
        return ContentPage(seen, path, page, null)
    }

    override fun serialize(encoder: Encoder, value: ContentPage) {
        val output = encoder.beginStructure(descriptor)
        ContentPage.`write$Self$learning_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * ContentPage has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
