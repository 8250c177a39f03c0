/*
 * Jumps the pager to a background's page, which is its position in RamadanWishBackground.entries;
 * the third entry gives page 2.
 */
package app.ramadan

import androidx.compose.foundation.pager.PagerState
import com.example.compass.models.RamadanWishBackground

suspend fun selectBackground(pagerState: PagerState, background: RamadanWishBackground) {
    val index = RamadanWishBackground.entries.indexOf(background)
    pagerState.scrollToPage(index)
}
