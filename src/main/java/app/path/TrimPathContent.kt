/*
 * Holds a vector path's geometry and paint settings and draws it, optionally trimmed to a fraction
 * of its length. draw() rebuilds the full path from pathData when dirtyPath is set, or only
 * re-trims it when needsRebuild is set, then clears both flags. updatePath() writes the trimmed
 * geometry into pathTrimmed, which is the full path itself when no trimming applies. The
 * ColorFactory in strokePath is drawn with only its alpha, while the one in fillPath is drawn with
 * a StrokeStyle that is cached until dirtyStyle is set.
 */
package app.path

import android.graphics.Path
import drawing.DrawScope
import drawing.StrokeStyle
import graphics.ColorFactory
import graphics.PathFactory
import graphics.PathMeasureWrapper
import graphics.PathWrapper

class TrimPathContent : VectorNode() {
    var trimStart = 0f
    var trimEnd = 1f
    var trimOffset = 0f

    var pathData: List<Any> = PathDefaults.EMPTY_PATH
    var strokeWidth = 0f
    var strokePath: ColorFactory? = null
    var fillPath: ColorFactory? = null
    var strokeAlpha = 1f
    var fillAlpha = 1f
    var lineCap: Int = 0
    var lineJoin: Int = 0
    var miterLimit = 4f

    var dirtyPath = true
    var dirtyStyle = true
    var needsRebuild = false

    val pathFull: PathWrapper = PathFactory.create()
    val measure = lazy(LazyThreadSafetyMode.NONE, PathMeasureFactory.PATH_MEASURE)

    var pathTrimmed: PathWrapper = pathFull
    var strokeStyle: StrokeStyle? = null

    override fun draw(drawScope: DrawScope) {
        when {
            dirtyPath -> {
                BannerSize.toPath(pathData, pathFull)
                updatePath()
            }
            needsRebuild -> updatePath()
        }

        dirtyPath = false
        needsRebuild = false

        strokePath?.let { drawScope.drawPath(pathTrimmed, it, strokeAlpha) }
        fillPath?.let { colorFactory ->
            val style = if (dirtyStyle || strokeStyle == null) {
                StrokeStyle(lineCap, lineJoin, strokeWidth, miterLimit).also {
                    strokeStyle = it
                    dirtyStyle = false
                }
            } else {
                strokeStyle
            }
            drawScope.drawPath(pathTrimmed, colorFactory, fillAlpha, style)
        }
    }

    fun updatePath() {
        val start = trimStart
        val full = pathFull

        // With the full 0 to 1 range, the trimmed path is the same object as pathFull, and no
        // segments are extracted.
        if (start == 0f && trimEnd == 1f) {
            pathTrimmed = full
            return
        }

        // The shared full path is never rewritten. A separate path is created once, and later
        // calls rewind it while carrying over its even-odd fill type.
        if (pathTrimmed == full) {
            pathTrimmed = PathFactory.create()
        } else {
            val isEvenOdd = pathTrimmed.androidPath.fillType == Path.FillType.EVEN_ODD
            pathTrimmed.androidPath.rewind()
            pathTrimmed.setFillType(if (isEvenOdd) 1 else 0)
        }

        (measure.value as PathMeasureWrapper).setPath(full)
        val length = (measure.value as PathMeasureWrapper).androidMeasure.length
        val offset = trimOffset

        // Example with length 100: start 0.5, end 0.9 and offset 0.2 give 70 and 10, which wrap
        // into 70 to 100 plus 0 to 10. An end of 1 with offset 0 gives 0, because 1 % 1 is 0.
        val start2 = ((trimStart + offset) % 1f) * length
        val end2 = ((trimEnd + offset) % 1f) * length

        // A trimmed range that wraps past the path end is drawn as two segments.
        if (start2 > end2) {
            (measure.value as PathMeasureWrapper).getSegment(start2, length, pathTrimmed)
            (measure.value as PathMeasureWrapper).getSegment(0f, end2, pathTrimmed)
        } else {
            (measure.value as PathMeasureWrapper).getSegment(start2, end2, pathTrimmed)
        }
    }

    override fun toString(): String = pathFull.toString()
}
