@file:OptIn(InternalSerializationApi::class)

package app.learning.serialization

import com.elrino.learning.model.Answer
import com.elrino.learning.model.ChapterTest
import com.elrino.learning.model.ContentLoaded
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.builtins.serializer

/**
 * Field writers for the hand-written serializers: the same elements, in descriptor order, as the
 * models' own write$Self, which is internal to the module that compiled them. An element that
 * still holds its default is written only when the format asks for defaults.
 */
internal object ModelWriters {

    fun writeAnswer(value: Answer, output: CompositeEncoder, descriptor: SerialDescriptor) {
        output.encodeStringElement(descriptor, 0, value.text)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.isCorrect) {
            output.encodeBooleanElement(descriptor, 1, value.isCorrect)
        }
    }

    fun writeContentLoaded(value: ContentLoaded, output: CompositeEncoder, descriptor: SerialDescriptor) {
        output.encodeStringElement(descriptor, 0, value.content)
        output.encodeIntElement(descriptor, 1, value.page)
    }

    fun writeChapterTest(value: ChapterTest, output: CompositeEncoder, descriptor: SerialDescriptor) {
        output.encodeStringElement(descriptor, 0, value.chapterTestId)
        output.encodeStringElement(descriptor, 1, value.title)
        output.encodeStringElement(descriptor, 2, value.description)
        output.encodeStringElement(descriptor, 3, value.testPath)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.questionQuantity != 0) {
            output.encodeIntElement(descriptor, 4, value.questionQuantity)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.completed) {
            output.encodeBooleanElement(descriptor, 5, value.completed)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.courseId != "") {
            output.encodeStringElement(descriptor, 6, value.courseId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.lastTimeStudying != null) {
            output.encodeNullableSerializableElement(descriptor, 7, Long.serializer(), value.lastTimeStudying)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.score != -1) {
            output.encodeIntElement(descriptor, 8, value.score)
        }
    }
}
