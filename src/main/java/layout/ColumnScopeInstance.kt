@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.ColumnScope

/** The column scope handed to a column's content. */
object ColumnScopeInstance {
    @JvmField
    val instance: ColumnScope = androidx.compose.foundation.layout.ColumnScopeInstance
}
