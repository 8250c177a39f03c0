@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package node

import androidx.compose.ui.node.ComposeUiNode

/** Writes an Int property (the composite key hash) into a layout node. */
typealias NodeSetter = ComposeUiNode.(Int) -> Unit
