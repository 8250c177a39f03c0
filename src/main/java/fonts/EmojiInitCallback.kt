package fonts

import androidx.compose.runtime.MutableState
import androidx.emoji2.text.EmojiCompat
import com.bumptech.glide.f_2

/**
 * Waits for the emoji font: once it has loaded, [state] turns true and [owner] keeps a fixed true
 * state for later callers; when loading fails, [owner] keeps a fixed false state (plain text).
 */
class EmojiInitCallback(private val state: MutableState<Boolean>, private val owner: f_2) : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        state.value = true
        owner.a = ImmutableBoolState(true)
    }

    override fun onFailed(throwable: Throwable?) {
        owner.a = ImmutableBoolState(false)
    }
}
