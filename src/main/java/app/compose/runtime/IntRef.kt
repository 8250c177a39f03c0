/*
 * A mutable Int box whose toString shows the value and its hash code in hex.
 */
package app.compose.runtime

class IntRef(
    @JvmField var element: Int,
) {
    override fun toString(): String =
        "IntRef(element = $element)@${hashCode().toString(16)}"
}
