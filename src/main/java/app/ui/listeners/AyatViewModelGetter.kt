package app.ui.listeners

import com.example.compass.activities.AyatActivity

/**
 * Returns the activity's view-model provider factory, view-model store or
 * default creation extras, depending on [kind].
 */
internal class AyatViewModelGetter(
    private val activity: AyatActivity,
    private val kind: Int,
) : Function0<Any> {
    /**
     * Any kind other than 0 or 1 returns the default creation extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
