package app.support

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp

// Moved out of AppUtils.kt (same package) so that screens can use it while that file stays out of the build.
@Composable
fun ContentWithBackground(
    modifier: Modifier = Modifier,
    padContent: Boolean = false,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    backgroundColor: Color,
    contentWindowInsets: WindowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp),
    content: @Composable () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // The container is transparent so the background modifier shows through. With the zero default
    // insets, innerPadding holds only bar sizes, and it is applied only when padContent is true.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            // Tapping the background drops the focus without a ripple.
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { focusManager.clearFocus() }
            .background(backgroundColor),
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        containerColor = Color.Transparent,
        contentWindowInsets = contentWindowInsets
    ) { innerPadding ->
        Box(modifier = if (padContent) Modifier.padding(innerPadding) else Modifier) {
            content()
        }
    }
}
