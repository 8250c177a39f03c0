package graphics

import androidx.compose.ui.graphics.Color

/** Fixed colours, packed as ColorFactory packs them. */
object StandardColors {
    @JvmField
    val white: Long = Color.White.value.toLong()

    @JvmField
    val black: Long = Color.Black.value.toLong()

    @JvmField
    val transparent: Long = Color.Transparent.value.toLong()

    /** The app's accent (the compass screens' green). */
    @JvmField
    val accentColor: Long = ColorFactory.fromLong(0xFF0F6B4F)
}
