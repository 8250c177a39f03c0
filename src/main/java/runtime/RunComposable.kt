package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a composable block under [composer] from code that receives the composer as an argument,
 * and returns the block's value. The block gets no change flags, so every input counts as unknown.
 */
@Suppress("UNCHECKED_CAST")
fun <R> runComposable(composer: Composer, content: @Composable () -> R): R =
    ((content as Any) as (Composer, Int) -> R).invoke(composer, 0)
