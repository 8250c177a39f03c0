package app.home.callbacks

import android.view.View
import android.widget.TextView
import app.ui.binding.DetailBinding
import com.example.compass.R

// Views of the home layout (fragment_home) that DetailBinding keeps no field for, looked up under
// the binding's root by their ids.

val DetailBinding.tvCountdownTitle: TextView get() = root.findViewById(R.id.tvCountdownTitle)
val DetailBinding.daysTv: TextView get() = root.findViewById(R.id.daysTv)
val DetailBinding.hoursTv: TextView get() = root.findViewById(R.id.hoursTv)
val DetailBinding.minutesTv: TextView get() = root.findViewById(R.id.minutesTv)
val DetailBinding.secondsTv: TextView get() = root.findViewById(R.id.secondsTv)
val DetailBinding.d1: TextView get() = root.findViewById(R.id.d1)
val DetailBinding.d2: TextView get() = root.findViewById(R.id.d2)
val DetailBinding.d3: TextView get() = root.findViewById(R.id.d3)
val DetailBinding.viewMoreBtn: TextView get() = root.findViewById(R.id.viewMoreBtn)

/** Shortcut views of the home screen, each paired with the HomeClickListener clickType it serves. */
val DetailBinding.homeShortcuts: List<Pair<View, Int>>
    get() = listOf(
        statusText to 15,
        countdownText to 4,
        publishedText to 18,
        filterText to 9,
        emptyStateText to 10,
        errorText to 19,
        sortText to 20,
        genreText to 2,
        tagText to 3,
        noteText to 0,
        headerSubtitle to 16,
        priceText to 17,
        hintText to 5,
        viewMoreBtn to 1,
        backButton to 21,
    )
