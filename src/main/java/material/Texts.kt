@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import runtime.runComposable

/**
 * Material text for code that passes every argument with the composer. Colours and text units
 * come as their packed Long values, overflow as its Int value (1 clip, 2 ellipsis, 3 visible);
 * bit i of [defaults] set means argument i was left at its default. [changed] and [changed1] are
 * the caller's change flags, unused here.
 */
object Texts {
    @JvmStatic
    fun text(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        val given = { index: Int -> defaults and (1 shl index) == 0 }
        runComposable(composer) {
            Text(
                text,
                if (given(1) && modifier != null) modifier else Modifier,
                if (given(2)) colorOf(color) else Color.Unspecified,
                if (given(3)) TextUnit(fontSize) else TextUnit.Unspecified,
                if (given(4)) fontStyle else null,
                if (given(5)) fontWeight else null,
                if (given(6)) fontFamily else null,
                if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
                if (given(8)) textDecoration else null,
                if (given(9)) textAlign else null,
                if (given(10)) TextUnit(lineHeight) else TextUnit.Unspecified,
                if (given(11)) overflowOf(overflow) else TextOverflow.Clip,
                if (given(12)) softWrap else true,
                if (given(13)) maxLines else Int.MAX_VALUE,
                if (given(14)) minLines else 1,
                if (given(15)) onTextLayout else null,
                if (given(16) && style != null) style else LocalTextStyle.current
            )
        }
    }

    /** As [text] for an annotated string, with [inlineContent] as argument 15. */
    @JvmStatic
    fun annotatedText(
        text: AnnotatedString,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        inlineContent: Map<String, InlineTextContent>?,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        val given = { index: Int -> defaults and (1 shl index) == 0 }
        runComposable(composer) {
            Text(
                text,
                if (given(1) && modifier != null) modifier else Modifier,
                if (given(2)) colorOf(color) else Color.Unspecified,
                if (given(3)) TextUnit(fontSize) else TextUnit.Unspecified,
                if (given(4)) fontStyle else null,
                if (given(5)) fontWeight else null,
                if (given(6)) fontFamily else null,
                if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
                if (given(8)) textDecoration else null,
                if (given(9)) textAlign else null,
                if (given(10)) TextUnit(lineHeight) else TextUnit.Unspecified,
                if (given(11)) overflowOf(overflow) else TextOverflow.Clip,
                if (given(12)) softWrap else true,
                if (given(13)) maxLines else Int.MAX_VALUE,
                if (given(14)) minLines else 1,
                if (given(15) && inlineContent != null) inlineContent else mapOf(),
                if (given(16) && onTextLayout != null) onTextLayout else { _ -> },
                if (given(17) && style != null) style else LocalTextStyle.current
            )
        }
    }

    private fun colorOf(packed: Long): Color = Color(packed.toULong())

    private fun overflowOf(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
