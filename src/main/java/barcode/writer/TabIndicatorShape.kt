/*
 * Combines several separate roles in one class. As a brush type, it builds a shader color factory
 * from a range that starts at zero. It slides a tab indicator drawable between two tab views,
 * using tabViewBounds for each view's rectangle. As a barcode encoder, it passes the work to a
 * format-specific encoder chosen by ordinal. Its companion also holds a binary search over a
 * sorted, newline-separated rule table. shapeId affects only toString.
 */
package barcode.writer

import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import app.anim.Interpolation
import app.color.BrushType
import app.color.ColorFactory
import app.color.ShaderColorFactory
import app.enums.EnumIndex
import app.layout.LayoutDir
import app.layout.PixelDensity
import app.tabs.ContentSizedView
import app.lansalor.Geometry
import app.text.TextJoiner
import app.units.DimensionUtils
import barcode.aztec.AztecEncoder
import barcode.encoder.BarcodeEncoder
import barcode.encoder.EncodeException
import barcode.matrix.BitGrid
import barcode.oned.CodabarEncoder
import barcode.oned.LinearEncoder
import barcode.oned.UpcEanEncoder
import barcode.qr.QrEncoder
import barcode.twod.GridEncoder
import barcode.upc.UpcAEncoder
import com.google.android.material.tabs.TabLayout
import java.nio.charset.StandardCharsets
import java.util.EnumMap

open class TabIndicatorShape(private val shapeId: Int) : BarcodeEncoder, BrushType {

    /**
     * direction and density are not used; only size reaches Geometry.rect.
     */
    override fun create(size: Long, direction: LayoutDir, density: PixelDensity): ColorFactory {
        val rect = Geometry.rect(0L, size)
        return ShaderColorFactory(rect)
    }

    open fun drawTabIndicator(
        layout: TabLayout,
        view: View?,
        view1: View?,
        f: Float,
        drawable: Drawable
    ) {
        // A null view yields an all-zero RectF, so its edges count as 0 in the interpolation.
        val bounds = tabViewBounds(layout, view)
        val bounds2 = tabViewBounds(layout, view1)

        // Only left and right are moved, using f between the two views' edges truncated to Int.
        // Top and bottom are read back from the drawable's current bounds.
        drawable.setBounds(
            Interpolation.lerp(f, bounds.left.toInt(), bounds2.left.toInt()),
            drawable.bounds.top,
            Interpolation.lerp(f, bounds.right.toInt(), bounds2.right.toInt()),
            drawable.bounds.bottom
        )
    }

    // Picks the encoder for the format's position in the format list.
    @Throws(EncodeException::class)
    override fun encode(p0: String, p1: Int, p2: EnumMap<*, *>): BitGrid {
        // Ordinals 9, 12 and 13 have no case, so, like any other unlisted value, they reach the
        // IllegalArgumentException. The chosen encoder receives the same three arguments
        // unchanged.
        val encoder = when (EnumIndex.ordinalOf(p1)) {
            0 -> AztecEncoder()
            1 -> CodabarEncoder()
            2 -> LinearEncoder(2)
            3 -> LinearEncoder(3)
            4 -> LinearEncoder(1)
            5 -> GridEncoder(3)
            6 -> UpcEanEncoder(1)
            7 -> UpcEanEncoder(0)
            8 -> LinearEncoder(0)
            10 -> GridEncoder(8)
            11 -> QrEncoder(8)
            14 -> UpcAEncoder(6)
            15 -> UpcEanEncoder(2)
            else -> throw IllegalArgumentException("No encoder available for format ${TextJoiner.nameOf(p1)}")
        }
        return encoder.encode(p0, p1, p2)
    }

    override fun toString(): String {
        // Only shapeId 3 has its own name; every other id returns the default Object toString.
        return when (shapeId) {
            0 -> super.toString()
            1 -> super.toString()
            2 -> super.toString()
            3 -> "RectangleShape"
            4 -> super.toString()
            5 -> super.toString()
            else -> super.toString()
        }
    }
    companion object {
        // Binary search over newline-separated rules for the one matching labels from labelIndex on.
        @JvmStatic
        fun findPublicSuffixRule(rules: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            var high = rules.size
            var low = 0

            while (low < high) {
                var mid = (low + high) / 2

                // Step back to the start of the line holding the midpoint.
                while (mid > -1 && rules[mid].toInt() != 10) {
                    --mid
                }

                // If mid reached -1, the midpoint lies in the first line, which starts at 0.
                val lineStart = mid + 1
                var offset = 1
                var lineEnd: Int

                // Scans from the line's second byte to its newline; lineEnd is the newline's
                // index, so lineLength excludes it.
                while (true) {
                    lineEnd = lineStart + offset
                    if (rules[lineEnd].toInt() == 10) {
                        break
                    }
                    ++offset
                }

                val lineLength = lineEnd - lineStart
                var currentLabel = labelIndex
                var expectDot = false
                var labelByteIndex = 0
                var ruleByteIndex = 0
                var compareResult = 0

                // Compares bytes as unsigned values. After a label runs out, the dot (46) is
                // compared before the next label's first byte. For example, labels ["co","uk"] are
                // read as "co.uk".
                while (true) {
                    val labelByte: Int
                    if (expectDot) {
                        labelByte = 46
                        expectDot = false
                    } else {
                        labelByte = labels[currentLabel][labelByteIndex].toInt() and 0xff
                    }

                    val ruleByte = rules[lineStart + ruleByteIndex].toInt() and 0xff
                    compareResult = labelByte - ruleByte
                    if (compareResult != 0) {
                        break
                    }

                    ++ruleByteIndex
                    ++labelByteIndex
                    // Stops once every rule byte has matched; compareResult is 0 here.
                    if (ruleByteIndex == lineLength) {
                        break
                    }

                    if (labels[currentLabel].size != labelByteIndex) {
                        continue
                    }

                    // Stops when the last label is used up, even if rule bytes remain.
                    if (currentLabel == labels.size - 1) {
                        break
                    }

                    ++currentLabel
                    expectDot = true
                    // -1 because the index is incremented after the dot is compared, so the next
                    // label is read from 0.
                    labelByteIndex = -1
                }

                // A positive result means the labels sort after this line, so the search continues
                // after its newline. A negative result falls through to high = mid.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = lineEnd + 1
                        continue
                    }

                    // On a matching prefix, leftover lengths decide the result. For labels "co.uk"
                    // against rule "co.uk", both are 0, so the rule is returned. Against rule
                    // "co", labelBytesLeft is 2 (dots are not counted) and ruleBytesLeft is 0, so
                    // the search moves up.
                    val ruleBytesLeft = lineLength - ruleByteIndex
                    var labelBytesLeft = labels[currentLabel].size - labelByteIndex

                    for (index in currentLabel + 1 until labels.size) {
                        labelBytesLeft += labels[index].size
                    }

                    if (labelBytesLeft >= ruleBytesLeft) {
                        if (labelBytesLeft <= ruleBytesLeft) {
                            val charset = StandardCharsets.UTF_8
                            return String(rules, lineStart, lineLength, charset)
                        }

                        low = lineEnd + 1
                        continue
                    }
                }

                // Keeps only the bytes before this line; mid is the index of its preceding
                // newline, or -1.
                high = mid
            }

            return null
        }

        @JvmStatic
        fun tabViewBounds(layout: TabLayout, view: View?): RectF {
            if (view == null) return RectF()

            return if (!layout.isTabIndicatorFullWidth && view is ContentSizedView) {
                val contentWidth = view.contentWidth
                val contentHeight = view.contentHeight
                val i = DimensionUtils.dpToPx(view.context, 24).toInt()
                val minWidth = if (contentWidth < i) i else contentWidth

                val left = view.left
                val cenX = (view.right + left) / 2
                val top = view.top
                val cenY = (view.bottom + top) / 2

                val width2 = minWidth / 2
                val top2 = cenY - contentHeight / 2
                val bottom2 = cenY + contentHeight / 2

                RectF(
                    (cenX - width2).toFloat(),
                    top2.toFloat(),
                    (cenX + width2).toFloat(),
                    bottom2.toFloat()
                )
            } else {
                RectF(
                    view.left.toFloat(),
                    view.top.toFloat(),
                    view.right.toFloat(),
                    view.bottom.toFloat()
                )
            }
        }
    }
}
