package markdown

import text.SpannableBuilder

/** Walks the markdown nodes into a spannable builder. */
interface MarkdownVisitor {
    /** The builder's current length, where the next node's text starts. */
    fun length(): Int

    fun visitChildren(node: TextSpanInfo?)

    fun builder(): SpannableBuilder

    /** Sets [span] over the builder's text from [start] to its end. */
    fun setSpans(start: Int, span: Any?)
}
