package app.localization

import android.content.Context
import java.text.NumberFormat

/** Writes the digits of a text in the digits of the app's language (e.g. Arabic-Indic for "ar"). */
object LocalizedNumbers {

    @JvmStatic
    fun toLocalizedNumber(context: Context, text: String): String {
        val locale = context.resources.configuration.locales[0]
        val format = NumberFormat.getInstance(locale)
        val out = StringBuilder()
        for (ch in text) {
            if (ch in '0'..'9') out.append(format.format((ch - '0').toLong())) else out.append(ch)
        }
        return out.toString()
    }
}
