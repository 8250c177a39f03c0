@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package node

import androidx.compose.ui.node.ComposeUiNode

/** Creates a layout node, as the composer's createNode takes it. */
typealias NodeFactory = () -> ComposeUiNode
