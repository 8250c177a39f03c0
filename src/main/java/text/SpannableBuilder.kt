package text

import android.text.SpannableStringBuilder

/** The rendered markdown text, with spans set over parts of it. */
class SpannableBuilder {
    @JvmField
    val content: SpannableStringBuilder = SpannableStringBuilder()

    fun append(c: Char): SpannableBuilder {
        content.append(c)
        return this
    }

    fun length(): Int = content.length
}
