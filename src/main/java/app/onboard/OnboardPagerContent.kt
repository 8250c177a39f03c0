/*
 * Draws the onboarding pager's content; invoke runs for each page index and chooses what to show.
 * previousClickInProgress switches between two orders of the same pages. When true, the order is
 * intro 1, intro 2, final, then blank. When false, it is intro 1, native ad, intro 2, then final.
 * The click handlers built here share coroutineScope, pagerState and userClickNext, so a click can
 * both scroll the pager and record that Next was pressed.
 */
package app.onboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ads.AdManagerProvider
import app.ads.ui.OnboardNativeAdPage
import app.onboard.screen.OnboardPage
import com.example.compass.R
import kotlinx.coroutines.CoroutineScope

class OnboardPagerContent(
    val pagerState: PagerState,
    val onNext: () -> Unit,
    val userClickNext: MutableState<Boolean>,
    val pageIndex: MutableIntState,
    val coroutineScope: CoroutineScope,
    val previousClickInProgress: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: PagerScope,
        page: Int,
    ) {
        // Reset the next-click flag
        userClickNext.value = false

        // Any page index from 4 up draws only an empty full-size column with the fixed background
        // color.
        when (page) {
            // The first intro page is the same in both orders; its kind 0 handler scrolls to page
            // 1.
            0 -> OnboardPage(
                0,
                pageIndex.intValue,
                R.string.onboard_title_1,
                R.string.onboard_desc_1,
                R.drawable.onboard_image_1,
                NextClickAction(coroutineScope, userClickNext, pagerState, 0),
            )

            // When true, page 1 is the second intro, and its kind 1 handler scrolls to page 2, the
            // final page in this order. When false, the ad page takes this slot.
            1 -> if (previousClickInProgress.value) {
                OnboardPage(
                    1,
                    pageIndex.intValue,
                    R.string.onboard_title_2,
                    R.string.onboard_desc_2,
                    R.drawable.onboard_image_2,
                    NextClickAction(coroutineScope, userClickNext, pagerState, 1),
                )
            } else {
                OnboardNativeAdPage(AdManagerProvider.onboardAds(), pageIndex.intValue, 2, pagerState)
            }

            // In the ad order the second intro moves to page 2. Its kind 2 handler scrolls to page
            // 3, which is the final page in that order.
            2 -> if (!previousClickInProgress.value) {
                OnboardPage(
                    1,
                    pageIndex.intValue,
                    R.string.onboard_title_2,
                    R.string.onboard_desc_2,
                    R.drawable.onboard_image_2,
                    NextClickAction(coroutineScope, userClickNext, pagerState, 2),
                )
            } else {
                val buttonText = stringResource(R.string.onboard_get_started)
                val current = pageIndex.intValue
                // remember keyed on onNext keeps one callback across recompositions and builds a
                // new one only when onNext changes.
                val onNextClick = remember(onNext) { NextClickCallback(onNext, userClickNext, 0) }
                OnboardPage(3, current, R.string.onboard_title_3, R.string.onboard_desc_3, R.drawable.onboard_image_3, onNextClick, buttonText)
            }

            3 -> if (!previousClickInProgress.value) {
                val buttonText = stringResource(R.string.onboard_get_started)
                val current = pageIndex.intValue
                val onNextClick = remember(onNext) { NextClickCallback(onNext, userClickNext, 1) }
                OnboardPage(3, current, R.string.onboard_title_3, R.string.onboard_desc_3, R.drawable.onboard_image_3, onNextClick, buttonText)
            } else {
                // In this order page 3 follows the final page, so only an empty column with the
                // background color is drawn.
                Column(
                    modifier = Modifier.fillMaxSize().background(Color(0xFFD6E5E5)),
                    verticalArrangement = Arrangement.spacedBy(0.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {}
            }

            else -> Column(
                modifier = Modifier.fillMaxSize().background(Color(0xFFD6E5E5)),
                verticalArrangement = Arrangement.spacedBy(0.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {}
        }
    }
}
