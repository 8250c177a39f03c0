package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The screens' Compose frame: optional top and bottom bars around the content, on the container
 * colour (the theme's background when null). The content is padded clear of the bars.
 */
@Composable
fun ScreenScaffold(
    topBar: (@Composable () -> Unit)? = null,
    bottomBar: (@Composable () -> Unit)? = null,
    containerColor: Color? = null,
    content: @Composable () -> Unit,
) {
    Scaffold(
        topBar = { topBar?.invoke() },
        bottomBar = { bottomBar?.invoke() },
        containerColor = containerColor ?: MaterialTheme.colorScheme.background,
    ) { padding ->
        Box(Modifier.padding(padding)) { content() }
    }
}
