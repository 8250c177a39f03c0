package widgets

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** Runs [onBack] instead of the default back action while this is in the composition. */
@Composable
fun BackHandlerCompat(enabled: Boolean = true, onBack: () -> Unit) = BackHandler(enabled, onBack)
