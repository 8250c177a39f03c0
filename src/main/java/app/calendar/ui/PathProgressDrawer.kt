/*
 * Strokes a rounded outline twice. The first stroke draws the whole path, and the second draws on
 * top of it only the leading span whose length is progress times the full length. Each invoke
 * builds a fresh path and gives it to the shared measure state. It then writes the partial span
 * into the shared pathWithProgress state and draws both. The getValue casts require measure to
 * hold a z0.i_2 and pathWithProgress to hold a value that is both z0.g_2 and F_2.
 */
package app.calendar.ui

import f0.U0_2
import f0.W_2

import z0.F_2

class PathProgressDrawer(
    val inset: Float,
    val pathMeasure: W_2,
    val progress: U0_2,
    val pathWithProgress: W_2,
) : Function1<B0.d_2, Unit> {
    override fun invoke(drawScope: B0.d_2): Unit {
        val measure = pathMeasure
        val pathRef = pathWithProgress
        val rotationPivot = drawScope.w0()
        val outerContext = drawScope.r0()
        val outerSize = outerContext.L()
        // This D().o() call is paired with L3.a_2.y in the outer finally block, which receives the
        // size read just before, so the pairing holds even if drawing throws.
        outerContext.D().o()
        try {
            (outerContext.b as ec.c_2).D(rotationPivot, 0.0f)
            val scalePivot = drawScope.w0()
            val innerContext = drawScope.r0()
            val innerSize = innerContext.L()
            // The inner block closes with D().j() and a0(innerSize) before the outer finally runs,
            // so the two blocks unwind in reverse order.
            innerContext.D().o()
            try {
                (innerContext.b as ec.c_2).E(1.0f, 1.0f, scalePivot)
                // Rounded outline that starts and ends at the top centre
                val path = z0.j_2.a()
                // drawScope.e() packs two floats as raw bits: the upper 32 bits are used as the
                // width (x) and the lower 32 bits as the height (y). The same decoding is repeated
                // below.
                val halfWidth = Float.fromBits((drawScope.e() shr 32).toInt()) * 0.5f
                path.a.moveTo(halfWidth, 0.0f)
                path.e(Float.fromBits((drawScope.e() shr 32).toInt()) - drawScope.p0(inset), 0.0f)
                // Corner points are packed the same way, with x in the high word and y in the low
                // word. For example, with width 200 and p0(inset) 16, this packs x 184 and y 0.
                val topRight =
                    ((Float.fromBits((drawScope.e() shr 32).toInt()) - drawScope.p0(inset)).toRawBits().toLong() shl 32) or
                        (0.0f.toRawBits().toLong() and 0xffffffffL)
                val topRightWidth = drawScope.p0(inset)
                val topRightHeight = drawScope.p0(inset)
                // The four corner calls use start angles -90, 0, 90 and 180 in turn. Each one
                // pairs a packed point with a packed size of p0(inset) by p0(inset).
                path.c(
                    T7.a_2.D(
                        topRight,
                        (topRightWidth.toRawBits().toLong() shl 32) or (topRightHeight.toRawBits().toLong() and 0xffffffffL),
                    ),
                    -90.0f,
                )
                // With i = p0(inset), the straight segments run through (w, h - i), (w/2, h), (i,
                // h), (0, i) and finally back to (w/2, 0).
                path.e(
                    Float.fromBits((drawScope.e() shr 32).toInt()),
                    Float.fromBits((drawScope.e() and 0xffffffffL).toInt()) - drawScope.p0(inset),
                )
                val bottomRightX = Float.fromBits((drawScope.e() shr 32).toInt()) - drawScope.p0(inset)
                val bottomRightY = Float.fromBits((drawScope.e() and 0xffffffffL).toInt()) - drawScope.p0(inset)
                val bottomRight =
                    (bottomRightX.toRawBits().toLong() shl 32) or (bottomRightY.toRawBits().toLong() and 0xffffffffL)
                val bottomRightWidth = drawScope.p0(inset)
                val bottomRightHeight = drawScope.p0(inset)
                path.c(
                    T7.a_2.D(
                        bottomRight,
                        (bottomRightWidth.toRawBits().toLong() shl 32) or (bottomRightHeight.toRawBits().toLong() and 0xffffffffL),
                    ),
                    0.0f,
                )
                path.e(
                    Float.fromBits((drawScope.e() shr 32).toInt()) * 0.5f,
                    Float.fromBits((drawScope.e() and 0xffffffffL).toInt()),
                )
                path.e(drawScope.p0(inset), Float.fromBits((drawScope.e() and 0xffffffffL).toInt()))
                val bottomLeftY = Float.fromBits((drawScope.e() and 0xffffffffL).toInt()) - drawScope.p0(inset)
                val bottomLeft =
                    (0.0f.toRawBits().toLong() shl 32) or (bottomLeftY.toRawBits().toLong() and 0xffffffffL)
                val bottomLeftWidth = drawScope.p0(inset)
                val bottomLeftHeight = drawScope.p0(inset)
                path.c(
                    T7.a_2.D(
                        bottomLeft,
                        (bottomLeftWidth.toRawBits().toLong() shl 32) or (bottomLeftHeight.toRawBits().toLong() and 0xffffffffL),
                    ),
                    90.0f,
                )
                path.e(0.0f, drawScope.p0(inset))
                val topLeft = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                val topLeftWidth = drawScope.p0(inset)
                val topLeftHeight = drawScope.p0(inset)
                val topLeftWidthBits = topLeftWidth.toRawBits().toLong()
                // The operands of the or are swapped here, but the layout is unchanged: width is
                // in the high word and height in the low word.
                path.c(
                    T7.a_2.D(
                        topLeft,
                        (topLeftHeight.toRawBits().toLong() and 0xffffffffL) or (topLeftWidthBits shl 32),
                    ),
                    180.0f,
                )
                path.e(Float.fromBits((drawScope.e() shr 32).toInt()) * 0.5f, 0.0f)
                (measure.getValue() as z0.i_2).b(path)
                // With a full length of 400 and progress 0.25, the span is 0 to 100. Progress is
                // not clamped here, so values outside 0 to 1 are passed through as they are. Next,
                // pathRef gets g(), the path is given to the measure again, and the span is
                // written into pathRef through a.
                val length = (measure.getValue() as z0.i_2).a.getLength() * (progress.getValue() as Number).toFloat()
                (pathRef.getValue() as z0.g_2).g()
                (measure.getValue() as z0.i_2).b(path)
                (measure.getValue() as z0.i_2).a(0.0f, length, pathRef.getValue() as F_2)
                // Both strokes use width p0(5f). The full outline is drawn first, so the partial
                // path, with its own colour constant, is drawn on top of it.
                val strokeA = B0.g_2(0, 0, drawScope.p0(5f), 0.0f, 30)
                B0.d_2.d0(drawScope, path, z0.m.d(4292927712L), strokeA, 52)
                val target = pathRef.getValue() as F_2
                val strokeB = B0.g_2(0, 0, drawScope.p0(5f), 0.0f, 30)
                B0.d_2.d0(drawScope, target, z0.m.d(4283215696L), strokeB, 52)
            } finally {
                innerContext.D().j()
                innerContext.a0(innerSize)
            }
        } finally {
            L3.a_2.y(outerContext, outerSize)
        }
        return Unit
    }
}
