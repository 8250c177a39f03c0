package theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Colours the Compose screens share. */
object AppColors {
    /** The app's green accent (progress indicators, highlights). */
    val Accent = PrimaryColor

    /** Background of the in-app dialogs. */
    val dialogBackground = Color.White

    /** Fill of the dialogs' main button. */
    val buttonGradient = Brush.horizontalGradient(listOf(Color(0xFF0F6B4F), Color(0xFF2E9B6F)))

    /** Text and icons on the screens' light surfaces. */
    val textPrimary = Color(0xFF1C1C1C)

    /** Fill of the screens' full-width buttons (the wish card's send button). */
    val buttonBackground = Color(0xFFE7F3EE)
}
