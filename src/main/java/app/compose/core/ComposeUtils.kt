package app.compose.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer

/**
 * Helpers for composable bodies written with an explicit composer and change flags (restart
 * lambdas and the like), standing where the Compose compiler would otherwise emit the calls.
 */
object ComposeUtils {
    private const val changedLowBitMask = 0b001_001_001_001_001_001_001_001_001_001_0
    private const val changedHighBitMask = changedLowBitMask shl 1
    private const val changedMask = (changedLowBitMask or changedHighBitMask).inv()

    /**
     * The change flags a restarted body passes on: each parameter's "same" bit becomes
     * "uncertain", so a restart compares values again.
     */
    @JvmStatic
    fun changedFlagsOf(flags: Int): Int {
        val lowBits = flags and changedLowBitMask
        val highBits = flags and changedHighBitMask
        return (flags and changedMask) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
    }

    /** Sets a property of the current layout node when it is new or the value changed. */
    @JvmStatic
    fun <T, V> setNodeProperty(composer: Composer, value: V, block: T.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    /**
     * Runs a composable body on the given composer, as a composable caller would. The body's
     * captured values are not compared, so it always runs (the caller's flags are not passed on).
     */
    @JvmStatic
    fun invokeComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /** CompositionLocalProvider for a content body that takes the composer explicitly. */
    @JvmStatic
    fun provideCompositionLocals(values: Array<ProvidedValue<*>>, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        invokeComposable(composer, changed) {
            CompositionLocalProvider(*values) {
                content(currentComposer, 0)
            }
        }
    }
}
