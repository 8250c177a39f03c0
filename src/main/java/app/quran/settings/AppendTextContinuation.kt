/*
 * Appends the given text after whatever the fragment's content view already shows.
 */
package app.quran.settings

import android.widget.TextView

fun AppendTextContinuation(fragment: TitleVerseBottomSheetFragment, newLine: String) {
    val textView = fragment.binding.contentText as TextView
    textView.append(newLine)
}
