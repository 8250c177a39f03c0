/*
 * A one-argument callback whose effect is chosen by kind2: 0 casts its argument to Tile and sets
 * its focusFlag, while any other kind only casts its argument. The companion keeps one shared
 * instance for each of the three kinds.
 */
package app.functions2

import app.graphics.GraphicsTarget
import app.layout.Tile

class LambdaAction(
    @JvmField
    val kind2: Int,
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind2) {
            0 -> (obj as Tile).focusFlag = true
            1 -> obj as GraphicsTarget
            else -> obj as BackgroundDelegate
        }
    }

    companion object {
        @JvmField
        val setFlagAction: LambdaAction = LambdaAction(0)

        @JvmField
        val noopAction: LambdaAction = LambdaAction(1)

        @JvmField
        val defaultAction: LambdaAction = LambdaAction(2)
    }
}
