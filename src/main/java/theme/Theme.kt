package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's green, of its headers, buttons and sliders. */
val PrimaryColor = Color(0xFF0F6B4F)

/** A text style from size (sp), weight (100..900) and colour. */
fun textStyle(size: Int, weight: Int, color: Color): TextStyle =
    TextStyle(fontSize = size.sp, fontWeight = FontWeight(weight), color = color)
