package app.ramadan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.compass.models.RamadanWishBackground

/**
 * The Ramadan wish background picker: one page per background, in the enum's order, so a page index
 * is a background's position in entries. The page [pagerState] is on is the selected one; a tapped
 * picture is passed to [onBackgroundSelected].
 */
@Composable
fun BackgroundPager(
    pagerState: PagerState,
    contentPadding: PaddingValues,
    horizontalArrangement: Arrangement.HorizontalOrVertical,
    onBackgroundSelected: (RamadanWishBackground) -> Unit
) {
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth(),
        contentPadding = contentPadding,
        pageSize = PageSize.Fixed(72.dp),
        pageSpacing = horizontalArrangement.spacing
    ) { page ->
        val background = RamadanWishBackground.entries[page]
        BackgroundItem.render(background, pagerState.currentPage == page, { onBackgroundSelected(background) }, null)
    }
}
