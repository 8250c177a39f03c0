package layout

import androidx.compose.ui.layout.ContentScale

/** How an image is scaled into its bounds. */
object ContentScales {
    @JvmField
    val crop: ContentScale = ContentScale.Crop

    @JvmField
    val fillWidth: ContentScale = ContentScale.FillWidth
}
