package rows

import androidx.compose.runtime.Composer
import com.facebook.appevents.AbstractValueDecoder

/**
 * Recomposes a field/value row (AbstractValueDecoder.FieldValueRow) with the arguments of its
 * last run; [textColor] is the packed colour.
 */
class FieldRowRestart(
    private val textColor: Long,
    private val field: String,
    private val value: String,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AbstractValueDecoder.FieldValueRow(field, value, textColor, composer, changed or 1)
    }
}
