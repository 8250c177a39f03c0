package content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The default footer: the banner slot. The banner the screen asks for shows in the ad manager's
 * own view; with no fill the slot stays empty.
 */
fun defaultFooterContent(): @Composable () -> Unit = { Box(Modifier.fillMaxWidth()) }
