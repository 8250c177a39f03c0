/*
 * Composable body that hosts a held view's content, with kind choosing the path. Kind 0 wraps
 * content in the Android composition locals for holder.view. Any other kind first adds this
 * composition's data to an inspection set found on the view or its parent. It then remembers a
 * setup block and a dispose block keyed on the holder and launches each one keyed on the view.
 * Finally it provides that set as LocalInspectionTables around a kind-0 instance of this class, so
 * every non-zero kind ends by running the kind-0 path.
 */
package app.compose.view

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.LocalInspectionTables
import androidx.compose.ui.R
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import kotlinx.coroutines.CoroutineScope

class ViewSetupContent(
    private val holder: AndroidViewHolder,
    private val content: ComposableLambda,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Work runs when the composer says it should, given whether the low two bits of
                // changed differ from 2. Otherwise the else branch skips the whole group.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    ProvideAndroidCompositionLocals(
                        holder.view,
                        content,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val viewRootImpl = holder.view
                    // The inspection set is taken from the view's tag, or else from its parent's tag
                    @Suppress("UNCHECKED_CAST")
                    var parentComposers: MutableSet<CompositionData>? =
                        viewRootImpl.getTag(R.id.inspection_slot_table_set)
                                as? MutableSet<CompositionData>
                    // The lookup falls back to the direct parent only. A parent that is not a
                    // View, or a missing tag on both, leaves the set null, which turns off the
                    // registration below and provides null to the content.
                    if (parentComposers == null) {
                        val viewParent = viewRootImpl.parent as? View
                        @Suppress("UNCHECKED_CAST")
                        parentComposers =
                            viewParent?.getTag(R.id.inspection_slot_table_set)
                                    as? MutableSet<CompositionData>
                    }
                    if (parentComposers != null) {
                        val recomposer = composer.compositionData
                        parentComposers.add(recomposer)
                        // Registration and parameter collection happen only when an inspection set
                        // was found.
                        composer.collectParameterInformation()
                    }

                    val setupChanged = composer.changedInstance(holder)
                    var setupBlock = composer.rememberedValue()
                    // A new block is made on first composition or when a different holder instance
                    // arrives; otherwise the stored block is reused. LaunchedEffect restarts only
                    // when its view key changes, so a new block alone does not restart the effect.
                    if (setupChanged || setupBlock == Composer.Empty) {
                        setupBlock = ViewSetupBlock(holder, null)
                        composer.updateRememberedValue(setupBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    LaunchedEffect(
                        viewRootImpl,
                        setupBlock as suspend CoroutineScope.() -> Unit,
                        composer,
                        0
                    )
                    // This is the second remembered slot, read in order after the first. Swapping
                    // these calls would swap the value each slot returns.
                    val disposeChanged = composer.changedInstance(holder)
                    var disposeBlock = composer.rememberedValue()
                    if (disposeChanged || disposeBlock == Composer.Empty) {
                        disposeBlock = ViewDisposeBlock(holder, null)
                        composer.updateRememberedValue(disposeBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    LaunchedEffect(
                        viewRootImpl,
                        disposeBlock as suspend CoroutineScope.() -> Unit,
                        composer,
                        0
                    )
                    // The inner lambda is a kind-0 ViewSetupContent, so the provided locals wrap
                    // exactly the first branch's path.
                    CompositionLocalProvider(
                        LocalInspectionTables provides parentComposers,
                        rememberComposableLambda(
                            -1193460702,
                            true,
                            ViewSetupContent(holder, content, 0),
                            composer
                        ),
                        composer,
                        56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
