package ui

import androidx.compose.runtime.Composable
import compass.ui.kalma.KalmaPlayerList

/** The kalmas fragment's content: the kalmas list whose cards play and stop their audio. */
@Composable
fun KalmaContent(onBack: () -> Unit) {
    KalmaPlayerList(onBackClick = onBack)
}

/** The kalmas fragment's header slot (the list draws its own title bar). */
object KalmasHeaderSlot {
    val headerSlot: @Composable () -> Unit = {}
}
