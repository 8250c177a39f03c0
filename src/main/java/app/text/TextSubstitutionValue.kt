package app.text

import androidx.compose.ui.text.AnnotatedString

/**
 * As a data class, equals, hashCode and copy include the mutable fields. Changing any of them
 * changes equality.
 */
internal data class TextSubstitutionValue(
    // original text
    val original: AnnotatedString,
    // substitution text
    var substitution: AnnotatedString,
    // is showing substitution or original
    var isShowingSubstitution: Boolean = false,
    // cache the layout data of the text
    var layoutCache: TextLayoutState? = null
)
