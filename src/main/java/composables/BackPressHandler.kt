package composables

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** Runs onBack for the system back press while this composable is shown (and enabled). */
@Composable
fun BackPressHandler(enabled: Boolean = true, onBack: () -> Unit) {
    BackHandler(enabled = enabled, onBack = onBack)
}
