/*
 * Handles the copy and share buttons of a Quran verse row, chosen by mode. The constructor takes
 * Any, and each mode casts its arguments to the types it needs, so a mismatch throws
 * ClassCastException on click. Modes other than COPY_ACTION and SHARE_ACTION pass the arguments
 * and the clicked view on to u1_2.X.
 */
package app.adapters

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.compass.analytics.AppComposeUtils
import com.applovin.impl.sdk.k_2
import com.applovin.impl.u1_2
import com.example.compass.R
import com.example.compass.models.quran.Verse
import com.example.compass.models.quran.VerseTranslation

class VerseActionListener(
    private val owner: Any,
    private val verse: Any,
    private val verseTranslation: Any,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            COPY_ACTION -> handleCopyAction(owner as VerseViewHolder, verse as Verse, verseTranslation as VerseTranslation)
            SHARE_ACTION -> handleShareAction(owner as VerseViewHolder, verse as Verse, verseTranslation as VerseTranslation)
            else -> u1_2.X(owner as u1_2, verse as Activity, verseTranslation as k_2, v)
        }
    }

    private fun handleCopyAction(owner: VerseViewHolder, verse: Verse, verseTranslation: VerseTranslation) {
        AppComposeUtils.logEvent(null, "quran_scr_copy_txt")
        // Copy and share send the same text: the verse's text, a newline, then its translation.
        val text = "${verse.text}\n${verseTranslation.text}"
        val clipboard = owner.copyButton.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The text is stored as plain text under the clip label "label", and the toast confirms
        // the copy.
        clipboard.setPrimaryClip(ClipData.newPlainText("label", text))
        Toast.makeText(owner.copyButton.context, owner.copyButton.context.getString(R.string.text_copied), Toast.LENGTH_SHORT).show()
    }

    private fun handleShareAction(owner: VerseViewHolder, verse: Verse, verseTranslation: VerseTranslation) {
        AppComposeUtils.logEvent(null, "quran_scr_share_txt")
        val text = "${verse.text}\n${verseTranslation.text}"
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        // Wrapping the intent in a chooser lets the user pick the receiving app on each share.
        owner.shareButton.context.startActivity(Intent.createChooser(intent, owner.shareButton.context.getString(R.string.share_via)))
    }

    companion object {
        const val COPY_ACTION = 0
        const val SHARE_ACTION = 1
    }
}
