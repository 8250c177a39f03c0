package markdown

/** A node of the parsed markdown: a table row whose cells the visitor walks. */
open class TextSpanInfo
