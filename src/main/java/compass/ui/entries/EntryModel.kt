package compass.ui.entries

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One entry of a grid of screens: its icon and its label, both resource ids. */
data class EntryModel(@DrawableRes val icon: Int, @StringRes val label: Int)
