/*
 * Caches layout data for annotated text that may contain placeholders. setLayoutDirection builds
 * or reuses the MultiParagraphIntrinsics. layoutText builds a MultiParagraph from them.
 * intrinsicHeight measures that paragraph and caches the height by width. buildTextLayoutResult
 * wraps a laid-out MultiParagraph with its inputs and final size. density must be set before any
 * of these run, since each reads it with !!.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.constrain
import androidx.compose.foundation.text.modifiers.finalConstraints
import androidx.compose.foundation.text.ceilToIntPx
import androidx.compose.foundation.text.modifiers.InlineDensity
import androidx.compose.foundation.text.modifiers.MinLinesConstrainer
import kotlin.math.min

/**
 * Caches the paragraph intrinsics and intrinsic height of an annotated text.
 */
internal class TextLayoutState(
    var text: AnnotatedString,
    var style: TextStyle,
    var fontFamilyResolver: FontFamily.Resolver,
    var overflow: TextOverflow,
    var softWrap: Boolean,
    var maxLines: Int,
    var minLines: Int,
    var placeholders: List<AnnotatedString.Range<Placeholder>>?
) {
    private var minLinesConstrainer: MinLinesConstrainer? = null
    private var lastDensity: InlineDensity = InlineDensity.Unspecified
    private var paragraphIntrinsics: MultiParagraphIntrinsics? = null
    private var intrinsicsLayoutDirection: LayoutDirection? = null
    /**
     * The layout result field is public. Changing density clears it.
     */
    var layoutCache: TextLayoutResult? = null
    /**
     * -1 in the width and height fields means no intrinsic height is cached.
     */
    private var cachedIntrinsicHeightInputWidth: Int = -1
    private var cachedIntrinsicHeight: Int = -1

    // Changing to a different density clears the cached layout.
    var density: Density? = null
        set(value) {
            val localDensity = field
            val densityValue =
                if (value != null) InlineDensity(value.density, value.fontScale) else InlineDensity.Unspecified
            // Setting density the first time only records it. Nothing can have been built yet,
            // because building needs density.
            if (localDensity == null) {
                field = value
                lastDensity = densityValue
                return
            }
            // A new density clears the intrinsics, the layout result and the cached height. The
            // layout direction is kept, but with no intrinsics left the next setLayoutDirection
            // builds them anew anyway.
            if (value == null || lastDensity != densityValue) {
                field = value
                lastDensity = densityValue
                paragraphIntrinsics = null
                layoutCache = null
                cachedIntrinsicHeight = -1
                cachedIntrinsicHeightInputWidth = -1
            }
        }

    fun intrinsicHeight(width: Int, layoutDirection: LayoutDirection): Int {
        val localWidth = cachedIntrinsicHeightInputWidth
        val localHeight = cachedIntrinsicHeight
        // The cache is keyed on width only. A second call with the same width returns the stored
        // height without laying out again.
        if (width == localWidth && localWidth != -1) {
            return localHeight
        }
        var constraints = Constraints(0, width, 0, Int.MAX_VALUE)
        if (minLines > 1) {
            // For minLines above 1, the constraints gain a minimum height for that many lines. The
            // constrainer is stored so a later call can reuse it.
            val constrainer = MinLinesConstrainer.from(
                minLinesConstrainer,
                layoutDirection,
                style,
                density!!,
                fontFamilyResolver
            )
            minLinesConstrainer = constrainer
            constraints = constrainer.coerceMinLines(minLines, constraints)
        }
        // The height is rounded up to whole pixels and raised to minHeight, so short text still
        // takes up its minimum lines.
        val result = layoutText(constraints, layoutDirection).height.ceilToIntPx()
            .coerceAtLeast(constraints.minHeight)
        cachedIntrinsicHeightInputWidth = width
        cachedIntrinsicHeight = result
        return result
    }

    fun layoutText(constraints: Constraints, layoutDirection: LayoutDirection): MultiParagraph {
        val localParagraphIntrinsics = setLayoutDirection(layoutDirection)
        val finalConstraints = finalConstraints(
            constraints,
            softWrap,
            overflow,
            localParagraphIntrinsics.maxIntrinsicWidth
        )
        // This is the same rule as in ParagraphLayoutCache, but with maxLines raised to at least 1
        // instead of compared to it. Soft wrap off with an ellipsis gives 1 line, and maxLines 0
        // also gives 1.
        val finalMaxLines = if (softWrap ||
            !(overflow == TextOverflow.Ellipsis ||
                overflow == TextOverflow.StartEllipsis ||
                overflow == TextOverflow.MiddleEllipsis)
        ) {
            maxLines.coerceAtLeast(1)
        } else {
            1
        }
        // A new MultiParagraph is built on every call. Only the intrinsics under it are cached.
        return MultiParagraph(localParagraphIntrinsics, finalConstraints, finalMaxLines, overflow)
    }

    fun setLayoutDirection(layoutDirection: LayoutDirection): MultiParagraphIntrinsics {
        var localIntrinsics = paragraphIntrinsics
        if (localIntrinsics == null ||
            layoutDirection != intrinsicsLayoutDirection ||
            localIntrinsics.hasStaleResolvedFonts
        ) {
            intrinsicsLayoutDirection = layoutDirection
            // A null placeholder list becomes an empty list, so the intrinsics never see null.
            localIntrinsics = MultiParagraphIntrinsics(
                text,
                resolveDefaults(style, layoutDirection),
                placeholders ?: emptyList(),
                density!!,
                fontFamilyResolver
            )
        }
        paragraphIntrinsics = localIntrinsics
        return localIntrinsics
    }

    fun buildTextLayoutResult(
        layoutDirection: LayoutDirection,
        constraints: Constraints,
        multiParagraph: MultiParagraph
    ): TextLayoutResult {
        // The narrower of the longest line and the paragraph width is used. Text 120 px wide in a
        // 300 px paragraph reports 120.
        val layoutWidth = min(multiParagraph.intrinsics.maxIntrinsicWidth, multiParagraph.width)
        // The result records every input of the layout. Its size is the measured width and height
        // in whole pixels, clamped to the constraints. A 120 px width with a minWidth of 200
        // becomes 200.
        return TextLayoutResult(
            TextLayoutInput(
                text,
                style,
                placeholders ?: emptyList(),
                maxLines,
                softWrap,
                overflow,
                density!!,
                layoutDirection,
                fontFamilyResolver,
                constraints
            ),
            multiParagraph,
            constraints.constrain(IntSize(layoutWidth.ceilToIntPx(), multiParagraph.height.ceilToIntPx()))
        )
    }
}
