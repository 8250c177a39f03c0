package app.ui.listeners

import com.example.compass.activities.AllLansalor

/**
 * Returns the activity's view-model provider factory, view-model store or
 * default creation extras, depending on [kind].
 */
internal class LansalorViewModelGetter(
    private val lansalor: AllLansalor,
    private val kind: Int,
) : Function0<Any> {
    /**
     * Any kind other than 0 or 1, negative values included, returns the default creation extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> lansalor.defaultViewModelProviderFactory
        1 -> lansalor.viewModelStore
        else -> lansalor.defaultViewModelCreationExtras
    }
}
