/*
 * Caches the drawing made by a user block. The first draw runs the block against the shared scope,
 * and the block must register a result via onDraw. Later draws reuse that result until reset
 * clears it and the block runs again.
 */
package app.draw

import R0.K_2
import R0.m0_2
import app.compass.ui.D0_2
import f0.i0_2
import q0.r_2

class CacheDrawNode(
    val scope: CacheDrawScope,
    block: CacheDrawScope.() -> Unit,
) : s0.o_2(), m0_2, DrawDelegate, R0.o_2 {

    var block: CacheDrawScope.() -> Unit = block
    var drawn = false
    var invalidateObserver: Subscription? = null

    init {
        // The scope reads density through its delegate, so it must point at this node before the
        // block runs.
        scope.delegate = this
        i0_2(this, 15)
    }

    /**
     * Only disposes the observer and leaves the cached result and drawn flag untouched.
     */
    override fun I0() {
        invalidateObserver?.dispose()
    }

    override fun A() {
        reset()
    }

    override fun K() {
        reset()
    }

    override fun c() {
        reset()
    }

    override fun h0() {
        reset()
    }

    override val layoutDirection: o1.m
        get() = R0.f_2.v(this).z

    override val density: o1.c_2
        get() = R0.f_2.v(this).y

    override val size: Long
        get() = com.bumptech.glide.d_2.E(R0.f_2.t(this, 128).c)

    fun reset() {
        invalidateObserver?.dispose()
        drawn = false
        scope.drawResult = null
        R0.f_2.l(this)
    }

    override fun m(contentScope: K_2) {
        // drawn stays true until reset, so the block runs at most once between resets.
        if (!drawn) {
            scope.drawResult = null
            // Runs the cache block while observing reads, so the scope gets a fresh draw result
            R0.f_2.r(this, D0_2(12, this, scope))

            // A block that never calls onDraw leaves the result null, which fails here rather than
            // drawing nothing.
            if (scope.drawResult == null) {
                throw r_2.n("DrawResult not defined, did you forget to call onDraw?")
            }
            drawn = true
        }
        (scope.drawResult!!.a as Function1<K_2, Unit>).invoke(contentScope)
    }
}
