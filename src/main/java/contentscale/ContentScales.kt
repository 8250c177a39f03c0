package contentscale

import androidx.compose.ui.layout.ContentScale

/** Content scales under the names the layout code uses. */
object ContentScales {
    @JvmField
    val crop: ContentScale = ContentScale.Crop
}
