package app.draw

import d2.a_2
import R0.K_2

class CacheDrawScope : o1.c_2 {

    var delegate: DrawDelegate = CacheDrawDefaults.defaultDelegate
    var drawResult: a_2? = null

    override fun a(): Float {
        return delegate.density.a()
    }

    /**
     * Wraps [block] in a new draw result and makes it the current one.
     */
    fun onDraw(block: (K_2) -> Unit): a_2 {
        // Each call replaces the previous result, so only the last onDraw in a block is kept.
        val result = a_2()
        result.a = block as kotlin.jvm.internal.q_2
        drawResult = result
        return result
    }

    override fun l0(): Float {
        return delegate.density.l0()
    }
}
