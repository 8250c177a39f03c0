package app.onboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The native ad slot of the session start screen; the fragment preloads the native group, and
 * with no fill the slot stays empty.
 */
val SessionContent: @Composable () -> Unit = { Box(Modifier.fillMaxWidth()) }
