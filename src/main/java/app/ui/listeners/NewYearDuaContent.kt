package app.ui.listeners

import androidx.compose.runtime.Composable
import com.example.compass.activities.BannerBox

/**
 * The banner slot (bannerCompose) of the new year dua screen.
 */
object NewYearDuaContent {
    @JvmField
    val content: @Composable () -> Unit = { BannerBox() }
}
