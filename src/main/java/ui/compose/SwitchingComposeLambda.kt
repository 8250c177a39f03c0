/*
 * Wraps one of three composable calls as a Function2<Composer, Int, Unit>, picking the call by
 * kind and casting the stored first and second arguments to that call's types.
 */
package ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.lansalor.FragmentNavigation
import app.ui.util.UiUtils
import com.elrino.learning.model.Chapter
import com.example.compass.models.KalmaDetailItem
import com.facebook.appevents.g_2
import s0.p_2

class LambdaProvider2(
    private val value: Int,
    private val changed: Int,
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        // Kind 0 expects a KalmaDetailItem and its callback, 1 a back callback and p_2, and any
        // other value a Chapter and p_2.
        when (kind) {

            0 -> {
                val kalmaDetailItem = first as KalmaDetailItem
                val onKalmaClick = second as (KalmaDetailItem) -> Unit
                // Every branch ORs 1 into changed before updateChangedFlags.
                g_2.c(value, kalmaDetailItem, onKalmaClick, composer, updateChangedFlags(changed or 1))
            }

            1 -> {
                val onBackClick = first as () -> Unit
                val modifier = second as p_2
                UiUtils.BackHeader(value, onBackClick, modifier, composer, updateChangedFlags(changed or 1))
            }

            else -> {
                val chapter = first as Chapter
                val modifier = second as p_2
                FragmentNavigation(value, chapter, modifier, composer, updateChangedFlags(changed or 1))

            }

        }

    }
}
