package styles

/** A text style made of the styles added to it, later ones taking precedence. */
class StyleSet {
    private val parts = ArrayList<StyleSet>()

    /** Chains [style] after the ones already added; null adds nothing. */
    fun add(style: StyleSet?): StyleSet {
        if (style != null && style !== this) parts.add(style)
        return this
    }

    /** The styles added, in order. */
    fun parts(): List<StyleSet> = parts
}
