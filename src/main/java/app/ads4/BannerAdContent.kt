/*
 * Renders one of two Compose layouts, picked by the mode that the chosen constructor sets. Mode 0
 * passes a native ad group, an index and an Int source to a single composable. Mode 1 emits a
 * column node whose children are spaced by 16 and aligned to the start. Both layouts wrap the
 * caller's callbacks in remembered NotificationToggleListener or ForwardingAction instances and
 * rebuild them only when the callback changes. The private fields are shared slots whose real
 * types depend on mode, so invoke casts them back in each branch.
 */
package app.ads4

import app.ads.load.NativeAdGroup
import callbacks.ForwardingAction
import compose.ComposeReconciler
import layout.ColumnLayout
import layout.LayoutDefaults
import node.NodeSetters
import runtime.ComposeUtils
import androidx.compose.runtime.Composer
import runtime.ComposerEmpty
import ui.Alignment
import ui.ComposeLayoutModifier

/**
 * Only the two public constructors call this one, and they pass 0 or 1, so mode selects exactly
 * one branch of invoke.
 */
class BannerAdContent private constructor(
    private val mode: Int,
    private val nativeAdManager: Any?,
    private val activityIndex: Int,
    private val adSource: Any?,
    private val showPromise: Boolean,
    private val onNotificationToggle: Function1<*, *>
) : (Composer, Int) -> Unit {

    constructor(
        nativeAdManager: NativeAdGroup,
        activityIndex: Int,
        adSource: Int?,
        showPromise: Boolean,
        onNotificationToggle: (String) -> Unit
    ) : this(0, nativeAdManager, activityIndex, adSource, showPromise, onNotificationToggle)

    /**
     * Mode 1 constructor: onBack goes into the nativeAdManager slot and onChange into the adSource
     * slot, and the else branch of invoke casts them back.
     */
    constructor(
        onBack: () -> Unit,
        showPromise: Boolean,
        onNotificationToggle: (Boolean) -> Unit,
        activityIndex: Int,
        onChange: Function1<*, *>
    ) : this(1, onBack, activityIndex, onChange, showPromise, onNotificationToggle)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        when (mode) {
            0 -> {
                // Skips only when the composer allows it and the masked flags equal 2. For
                // example, flags 2 gives 2 and 3 = 2 and may skip, while flags 3 gives 3 and
                // always recomposes.
                if ((flags and 0x3) == 0x2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                    return
                }

                // showNotification is true exactly when showPromise is false.
                val showNotification = !showPromise
                composer.startReplaceGroup(5004770)
                // The listener is rebuilt when onNotificationToggle changed or nothing is
                // remembered yet, and the remembered one is reused otherwise, so the callee sees
                // the same instance across recompositions.
                val listener = composer.changed(onNotificationToggle).let {
                    composer.rememberedValue().let { current ->
                        if (it || current == ComposerEmpty.EMPTY) {
                            NotificationToggleListener(0, onNotificationToggle).also {
                                composer.updateRememberedValue(it)
                            }
                        } else {
                            current
                        }
                    }
                } as (String) -> Unit
                // Closes the replace group opened above; start and end calls must stay paired or
                // the slot table falls out of step.
                composer.end(false)

                com.facebook.applinks.b_2.c(
                    nativeAdManager as NativeAdGroup,
                    activityIndex,
                    null,
                    false,
                    0,
                    adSource as Int?,
                    false,
                    showNotification,
                    null,
                    null,
                    listener,
                    null,
                    false,
                    false,
                    0L,
                    null,
                    composer,
                    0,
                    0,
                    64348
                )
            }
            else -> {
                // Same skip rule with mask 0xb: flags 2 gives 2 and may skip, while flags 10 gives
                // 10 and recomposes.
                if ((flags and 0xb) == 0x2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                    return
                }

                val modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.c, 24)
                val measurePolicy = ColumnLayout.measurePolicy(LayoutDefaults.spacedBy(16), Alignment.START, composer, 6)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ComposeLayoutModifier.materialize(composer, modifier)
                val factory = NodeSetters.CONSTRUCTOR
                // Opens a layout node, created on first composition while inserting and reused
                // afterwards; composer.end(true) at the end of this branch closes it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeUtils.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                ComposeUtils.set(composer, localMap, NodeSetters.SET_LOCAL_MAP)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                // The compound key hash is written only on insertion or when the remembered value
                // differs, which avoids a redundant update on every recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeReconciler.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeUtils.set(composer, materialized, NodeSetters.SET_MODIFIER)
                com.facebook.appevents.i_2.G(null, composer, 0)

                composer.startReplaceGroup(930592679)
                // In mode 1 this slot holds the back callback stored by the second constructor.
                val onBack = nativeAdManager as () -> Unit
                val backChanged = composer.changed(onBack)
                var backAction = composer.rememberedValue()
                val empty = ComposerEmpty.EMPTY
                // Same remember pattern: a ForwardingAction around onBack is built only when
                // onBack changed or the slot is empty.
                if (backChanged || backAction == empty) {
                    backAction = ForwardingAction(onBack, 1)
                    composer.updateRememberedValue(backAction)
                }
                composer.end(false)
                com.bumptech.glide.d_2.c(0, composer, backAction as () -> Unit, null)

                composer.startReplaceGroup(930600782)
                val toggleChanged = composer.changed(onNotificationToggle)
                var toggleListener = composer.rememberedValue()
                // Mode 1 listener, which tracks the switch state before forwarding it to
                // onNotificationToggle.
                if (toggleChanged || toggleListener == empty) {
                    toggleListener = NotificationToggleListener(1, onNotificationToggle)
                    composer.updateRememberedValue(toggleListener)
                }
                composer.end(false)
                com.facebook.appevents.g_2.b(
                    null,
                    showPromise,
                    toggleListener as (Boolean) -> Unit,
                    activityIndex,
                    adSource as Function1<*, *>,
                    composer,
                    0
                )
                // Closes the node opened by startReusableNode, so the children emitted above
                // become its contents.
                composer.end(true)
            }
        }
    }
}
