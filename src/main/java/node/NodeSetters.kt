@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package node

import androidx.compose.ui.node.ComposeUiNode

/**
 * The layout node factory and property setters that layout code hands to the composer when it
 * creates or updates a node. Several names stand for the same setter.
 */
object NodeSetters {
    @JvmField
    val factory = ComposeUiNode.Constructor

    @JvmField
    val constructor = ComposeUiNode.Constructor

    @JvmField
    val CONSTRUCTOR = ComposeUiNode.Constructor

    @JvmField
    val nodeFactory = ComposeUiNode.Constructor

    @JvmField
    val setModifier = ComposeUiNode.SetModifier

    @JvmField
    val SET_MODIFIER = ComposeUiNode.SetModifier

    @JvmField
    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy

    @JvmField
    val SET_MEASURE_POLICY = ComposeUiNode.SetMeasurePolicy

    @JvmField
    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals

    @JvmField
    val setResolvedCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals

    @JvmField
    val SET_LOCAL_MAP = ComposeUiNode.SetResolvedCompositionLocals

    @JvmField
    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash

    @JvmField
    val setKeyHash = ComposeUiNode.SetCompositeKeyHash

    @JvmField
    val SET_KEY_HASH = ComposeUiNode.SetCompositeKeyHash
}
