package app.ui.listeners

import androidx.compose.runtime.Composable
import com.example.compass.activities.BannerBox

/**
 * The banner slot (bannerCompose) of the ayat and dua reading screen.
 */
object AyatScreenContent {
    @JvmField
    val content: @Composable () -> Unit = { BannerBox() }
}
