/*
 * Wraps a composable function body so it can run in a restart group and be rerun later. Each typed
 * invoke opens a restart group under key, records the current recompose scope through trackScope,
 * adds this wrapper's changed bit to the caller's flags, and calls block. If endRestartGroup
 * returns a scope, invoke stores in it an object that repeats the same call. The untyped invoke
 * overloads unpack the composer and flags and forward to the typed ones. When a previous body
 * exists, updateBlock swaps in a new one and invalidates the recorded scopes so they rerun with
 * it.
 */
package app.compose.runtime

import A.ShowErrorRecompose
import B.SingleArgRecompose
import D.LifecycleLambda
import E.MemberReference
import com.unity3d.ads.UnityAds
import f0.Composer
import f0.RecomposeScope
import xe.FunctionDelegate

class ComposableLambdaImpl(
    @JvmField val key: Int,
    @JvmField var block: Any?,
    @JvmField val tracked: Boolean,
) : ComposableLambda {
    /**
     * Primary scope that read this lambda. Any scope that shouldTrackScope will not let replace it
     * goes to trackedScopes.
     */
    @JvmField
    var recomposeScope: RecomposeScope? = null

    /**
     * trackScope creates this list on first need. updateBlock empties it after invalidating its
     * scopes.
     */
    @JvmField
    var trackedScopes: ArrayList<RecomposeScope>? = null

    fun invoke(
        changed: Int,
        composer: Composer,
    ): Any? {
        composer.startRestartGroup(key)
        trackScope(composer)
        // computeKey(2, 0) is 4 and computeKey(1, 0) is 2, so one bit tells the body whether
        // composer.changed reported this wrapper as different.
        val dirty = changed or (if (composer.changed(this)) computeKey(2, 0) else computeKey(1, 0))
        val lambda = block as Function2<Composer, Int, Any?>
        val result = lambda.invoke(composer, dirty)
        // A non-null scope means the group can restart. Its block is set to a reference to the
        // two-argument invoke, so a restart reruns this wrapper.
        composer.endRestartGroup()?.let {
            it.block =
                MemberReference(
                    2,
                    this,
                    ComposableLambdaImpl::class.java,
                    "invoke",
                    "invoke(Landroidx/compose/runtime/Composer;I)Ljava/lang/Object;",
                    8,
                    1,
                )
        }
        return result
    }

    fun invoke(
        changed: Int,
        composer: Composer,
        p1: Any?,
    ): Any? {
        composer.startRestartGroup(key)
        trackScope(composer)
        // The shift is 1 * 3 + 1 = 4, which gives 32 when changed and 16 otherwise.
        val dirty = (if (composer.changed(this)) computeKey(2, 1) else computeKey(1, 1)) or changed
        val lambda = block as Function3<Any?, Composer, Int, Any?>
        val result = lambda.invoke(p1, composer, dirty)
        composer.endRestartGroup()?.let {
            // The restart object keeps p1 and the caller's original changed value, not dirty.
            it.block = SingleArgRecompose(this, changed, 11, p1)
        }
        return result
    }

    fun invoke(
        p1: Any?,
        p2: Any?,
        composer: Composer,
        changed: Int,
    ): Any? {
        composer.startRestartGroup(key)
        trackScope(composer)
        // The shift is 7, which gives 256 when changed and 128 otherwise.
        val dirty = (if (composer.changed(this)) computeKey(2, 2) else computeKey(1, 2)) or changed
        val lambda = block as Function4<Any?, Any?, Composer, Int, Any?>
        val result = lambda.invoke(p1, p2, composer, dirty)
        composer.endRestartGroup()?.let {
            it.block = LifecycleLambda(this, p1, p2, changed)
        }
        return result
    }

    fun invoke(
        p1: String?,
        p2: UnityAds.UnityAdsShowError?,
        p3: String?,
        p4: Int?,
        composer: Composer,
        changed: Int,
    ): Any? {
        composer.startRestartGroup(key)
        trackScope(composer)
        // The shift is 13, which gives 16384 when changed and 8192 otherwise.
        val dirty = changed or (if (composer.changed(this)) computeKey(2, 4) else computeKey(1, 4))
        val lambda = block as Function6<Any?, Any?, Any?, Any?, Composer, Int, Any?>
        val result = lambda.invoke(p1, p2, p3, p4, composer, dirty)
        composer.endRestartGroup()?.let {
            it.block = ShowErrorRecompose(this, p1, p2, p3, p4, changed)
        }
        return result
    }

    /**
     * Only tracked wrappers record scopes. The current scope gets flag bit 1. It then takes the
     * primary slot if shouldTrackScope allows. Otherwise it replaces the first replaceable entry
     * in trackedScopes, or is appended.
     */
    fun trackScope(composer: Composer) {
        if (tracked) {
            composer.currentRecomposeScope()?.let {
                // Mark the scope as used.
                it.flags = it.flags or 1
                if (shouldTrackScope(recomposeScope, it)) {
                    recomposeScope = it
                } else {
                    val value = trackedScopes
                    if (value == null) {
                        trackedScopes = arrayListOf(it)
                    } else {
                        val size = value.size
                        // The loop returns after one replacement, so each call overwrites at most
                        // one list entry.
                        for (i in 0 until size) {
                            val trackedScope = value[i]
                            if (shouldTrackScope(trackedScope, it)) {
                                value[i] = it
                                return
                            }
                        }
                        value.add(it)
                    }
                }
            }
        }
    }

    fun updateBlock(block: FunctionDelegate) {
        // The check uses !=, so an equal block leaves the scopes untouched.
        if (this.block != block) {
            var recordInitial = this.block == null
            this.block = block
            // When the old block was null, nothing is invalidated. Only replacing an existing
            // block reruns scopes.
            if (!recordInitial && tracked) {
                val scope = recomposeScope
                if (scope != null) {
                    scope.owner?.invalidate(scope, null)
                    recomposeScope = null
                }
                val value = trackedScopes
                if (value != null) {
                    val indices = 0 until value.size
                    val iterator = indices.iterator()
                    while (iterator.hasNext()) {
                        val elementRef = iterator.next()
                        val trackedScope = value[elementRef]
                        trackedScope.owner?.invalidate(trackedScope, null)
                    }
                    // Invalidated scopes are dropped, so each one is invalidated once per change
                    // and must be recorded again by the next invoke.
                    value.clear()
                }
            }
        }
    }

    /**
     * In the untyped entry points the lambda parameters come first, then the composer, then
     * changed as a Number.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        return invoke((p2 as Number).toInt(), composer)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        return invoke((p3 as Number).toInt(), composer, p1)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // The typed four-argument overload takes its arguments in this same order, so this
        // overload only casts them.
        return invoke(p1, p2, p3 as Composer, (p4 as Number).toInt())
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        p6: Any?,
    ): Any? {
        val composer = p5 as Composer
        val changed = (p6 as Number).toInt()
        return invoke(
            p1 as String?,
            p2 as UnityAds.UnityAdsShowError?,
            p3 as String?,
            p4 as Int?,
            composer,
            changed,
        )
    }

}
