package app.ui.listeners

import com.example.compass.activities.QuranPak

/**
 * Returns the activity's view-model provider factory, view-model store or
 * default creation extras, depending on [kind].
 */
internal class QuranViewModelGetter(
    private val quranPak: QuranPak,
    private val kind: Int,
) : Function0<Any> {
    /**
     * Kinds 3 to 5 repeat 0 to 2, so two factory, store and extras triples share this class. Any
     * value above 4 or below 0 returns the creation extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> quranPak.defaultViewModelProviderFactory
        1 -> quranPak.viewModelStore
        2 -> quranPak.defaultViewModelCreationExtras
        3 -> quranPak.defaultViewModelProviderFactory
        4 -> quranPak.viewModelStore
        else -> quranPak.defaultViewModelCreationExtras
    }
}
