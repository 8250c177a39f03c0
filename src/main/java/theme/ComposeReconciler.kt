package theme

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

/**
 * Theme helpers of the reader screens: tint gives an icon the colour of a colour resource.
 */
object ComposeReconciler {
    @JvmStatic
    fun tint(context: Context, colorRes: Int, view: ImageView) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)))
    }
}
