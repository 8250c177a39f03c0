package listeners

import androidx.compose.runtime.Composable
import com.example.compass.activities.BannerBox

/**
 * The banner slot at the foot of the duas list screen.
 */
object DuaListContent {
    @JvmField
    val content: @Composable () -> Unit = { BannerBox() }
}
