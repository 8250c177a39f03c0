package app.compass.lambdas

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Fixed composable item contents shared by the course lists (they capture nothing). */
object ComposableSingletons {
    /** The slot before a course's sections in the course info list: a 16 dp top gap. */
    val titleContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }
}
