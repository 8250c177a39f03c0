package app.textinput

import androidx.recyclerview.widget.s0_2
import c1.J_2
import c1.g_2

/**
 * Selection and composition are clamped to the text length on every construction, so copy() with
 * an out-of-range selection also gets clamped.
 */
class TextFieldValue(
    val text: g_2,
    selection: Long,
    composition: J_2?
) {
    /**
     * The selection in the editing buffer, constrained to the bounds of [text].
     */
    val selection: Long = Ba.c_2.l(text.b.length, selection)

    /**
     * The composition range constrained to the bounds of [text], or null if there is no composition.
     */
    val composition: J_2? = if (composition != null) J_2(Ba.c_2.l(text.b.length, composition.a)) else null

    companion object {
        internal val Saver: s0_2 = p0.m.a
    }

    constructor(
        text: String = "",
        selection: Long = J_2.b
    ) : this(g_2(text), selection, null)

    fun copy(
        text: g_2 = this.text,
        selection: Long = this.selection,
        composition: J_2? = this.composition
    ): TextFieldValue = TextFieldValue(text, selection, composition)

    /**
     * Compares the stored, already clamped ranges, so two values built from different raw
     * selections that clamp alike are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldValue) return false
        return J_2.a(selection, other.selection) && composition == other.composition && text == other.text
    }

    /**
     * Combines text, selection and composition, the same fields equals() compares.
     */
    override fun hashCode(): Int {
        val result = L3.a_2.d(text.hashCode() * 31, 31, selection)
        return result + (composition?.let { it.a.hashCode() } ?: 0)
    }

    override fun toString(): String {
        return "TextFieldValue(text='$text', selection=${J_2.g(selection)}, " +
            "composition=$composition)"
    }
}
