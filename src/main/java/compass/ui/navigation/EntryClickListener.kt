package compass.ui.navigation

import compass.ui.entries.EntryModel

/** Tap on one entry of a grid of screens. */
fun interface EntryClickListener {
    fun onEntryClick(entry: EntryModel)
}
