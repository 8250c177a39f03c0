/*
 * Caches text layout data for a plain string so that repeated height measurements stay cheap.
 * setLayoutDirection builds or reuses the paragraph intrinsics. intrinsicHeight lays out an
 * AndroidParagraph on those intrinsics and remembers the height for the last width. markDirty
 * clears every cached result. density must be set before either method runs, because both read it
 * with !!. Setting a different density later calls markDirty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text

import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.text.modifiers.finalConstraints
import androidx.compose.foundation.text.ceilToIntPx
import androidx.compose.foundation.text.modifiers.InlineDensity
import androidx.compose.foundation.text.modifiers.MinLinesConstrainer

/**
 * Helper class for holding the information required to layout a chunk of text.
 */
internal class ParagraphLayoutCache(
    var text: String,
    var style: TextStyle,
    var fontFamilyResolver: FontFamily.Resolver,
    var overflow: TextOverflow,
    var softWrap: Boolean,
    var maxLines: Int,
    var minLines: Int
) {
    /**
     * Holds the density and font scale as one InlineDensity value, so a new Density object with
     * the same numbers does not count as a change.
     */
    private var lastDensity: InlineDensity = InlineDensity.Unspecified

    var paragraph: AndroidParagraph? = null
    var didOverflow: Boolean = false
    var layoutSize: IntSize = IntSize(0, 0)

    private var minLinesConstrainer: MinLinesConstrainer? = null
    private var paragraphIntrinsics: ParagraphIntrinsics? = null
    private var intrinsicsLayoutDirection: LayoutDirection? = null
    private var prevConstraints: Constraints = Constraints(0, 0, 0, 0)

    /**
     * -1 in the width and height fields means no height is cached.
     */
    private var cachedIntrinsicHeightInputWidth: Int = -1
    private var cachedIntrinsicHeight: Int = -1

    // Changing to a different density marks the layout dirty.
    var density: Density? = null
        set(value) {
            val localDensity = field
            val densityValue =
                if (value != null) InlineDensity(value.density, value.fontScale) else InlineDensity.Unspecified
            // Setting density the first time clears nothing. No layout can exist yet, because
            // layout needs density.
            if (localDensity == null) {
                field = value
                lastDensity = densityValue
                return
            }
            // Setting density to null also counts as a change and clears the cache.
            if (value == null || lastDensity != densityValue) {
                field = value
                lastDensity = densityValue
                markDirty()
            }
        }

    /**
     * Reuses the previous MinLinesConstrainer when MinLinesConstrainer.from allows it, and stores
     * whichever constrainer it returns for the next call.
     */
    private fun useMinLinesConstrainer(constraints: Constraints, layoutDirection: LayoutDirection): Constraints {
        val constrainer = MinLinesConstrainer.from(
            minLinesConstrainer,
            layoutDirection,
            style,
            density!!,
            fontFamilyResolver
        )
        minLinesConstrainer = constrainer
        return constrainer.coerceMinLines(minLines, constraints)
    }

    fun intrinsicHeight(width: Int, layoutDirection: LayoutDirection): Int {
        val localWidth = cachedIntrinsicHeightInputWidth
        val localHeight = cachedIntrinsicHeight
        // The cache key is the width alone. Two calls at width 300 lay out once, and the second
        // call returns the stored height.
        if (width == localWidth && localWidth != -1) {
            return localHeight
        }
        // The maximum height is unbounded, so the result is the full height of the text at this
        // width.
        var constraints = Constraints(0, width, 0, Int.MAX_VALUE)
        if (minLines > 1) {
            constraints = useMinLinesConstrainer(constraints, layoutDirection)
        }
        val localParagraphIntrinsics = setLayoutDirection(layoutDirection)
        val finalConstraints = finalConstraints(
            constraints,
            softWrap,
            overflow,
            localParagraphIntrinsics.maxIntrinsicWidth
        )
        // maxLines is used only when soft wrap is on or overflow is not an ellipsis, and only if
        // it is at least 1. For example, softWrap false with Ellipsis and maxLines 3 gives 1 line,
        // and maxLines 0 also gives 1.
        val finalMaxLines = if ((softWrap ||
                !(overflow == TextOverflow.Ellipsis ||
                    overflow == TextOverflow.StartEllipsis ||
                    overflow == TextOverflow.MiddleEllipsis)) &&
            maxLines >= 1
        ) {
            maxLines
        } else {
            1
        }
        val result = AndroidParagraph(
            localParagraphIntrinsics as AndroidParagraphIntrinsics,
            finalMaxLines,
            overflow,
            finalConstraints
        ).height.ceilToIntPx().coerceAtLeast(constraints.minHeight)
        cachedIntrinsicHeightInputWidth = width
        cachedIntrinsicHeight = result
        return result
    }

    /**
     * Marks this paragraph should be re-layout later.
     */
    fun markDirty() {
        // density and the min-lines constrainer are kept, so a later layout can use them without
        // setting density again.
        paragraph = null
        paragraphIntrinsics = null
        intrinsicsLayoutDirection = null
        cachedIntrinsicHeightInputWidth = -1
        cachedIntrinsicHeight = -1
        prevConstraints = Constraints(0, 0, 0, 0)
        layoutSize = IntSize(0, 0)
        didOverflow = false
    }

    fun setLayoutDirection(layoutDirection: LayoutDirection): ParagraphIntrinsics {
        var localIntrinsics = paragraphIntrinsics
        // The intrinsics are rebuilt when none exist, when the layout direction changed, or when
        // their resolved fonts have gone stale. Otherwise the cached intrinsics are reused.
        if (localIntrinsics == null ||
            layoutDirection != intrinsicsLayoutDirection ||
            localIntrinsics.hasStaleResolvedFonts
        ) {
            intrinsicsLayoutDirection = layoutDirection
            // The intrinsics are built with no span styles and no placeholders, only the plain
            // text and the resolved style.
            localIntrinsics = AndroidParagraphIntrinsics(
                text,
                resolveDefaults(style, layoutDirection),
                emptyList(),
                emptyList(),
                fontFamilyResolver,
                density!!
            )
        }
        paragraphIntrinsics = localIntrinsics
        return localIntrinsics
    }

    /**
     * Prints only whether a paragraph exists, not the paragraph itself.
     */
    override fun toString(): String =
        "ParagraphLayoutCache(paragraph=${if (paragraph != null) "<paragraph>" else "null"}, " +
            "lastDensity=$lastDensity)"
}
