package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The foot of a screen: its content (the banner slot) above the navigation bar. */
@Composable
fun FooterSection(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxWidth().navigationBarsPadding()) { content() }
}
