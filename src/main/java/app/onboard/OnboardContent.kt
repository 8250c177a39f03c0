package app.onboard

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import config.RemoteFlags

/**
 * The onboarding pager of [com.example.compass.ui.screen.onboard.OnboardContentFragment]. Each
 * settled page is reported to [onNextClick], which leaves onboarding on the page past the last
 * one; the last page's button runs [onSkip].
 */
@Composable
fun OnboardContent(onNextClick: (Any?) -> Any?, onSkip: () -> Any?) {
    // With the onboard ad flag on there is no ad page: content, content, final, blank.
    val noAdPage = RemoteFlags.onboardAdFlag().isEnabled()
    OnboardPager(if (noAdPage) 4 else 5, noAdPage, onNextClick, onSkip)
}

/**
 * The pager of [com.example.compass.ui.screen.onboard.OnboardContentFragment2]: one more page
 * for each onboard ad flag that is off.
 */
@Composable
fun OnboardSecondContent(onNextClick: (Any?) -> Any?, onSkipClick: () -> Any?) {
    val first = RemoteFlags.onboardAdFlag().isEnabled()
    val second = RemoteFlags.onboardSecondAdFlag().isEnabled()
    val pages = 4 + (if (first) 0 else 1) + (if (second) 0 else 1)
    OnboardPager(pages, first && second, onNextClick, onSkipClick)
}

@Composable
private fun OnboardPager(pageCount: Int, noAdPage: Boolean, onPage: (Any?) -> Any?, onLast: () -> Any?) {
    val pagerState = rememberPagerState { pageCount }
    val scope = rememberCoroutineScope()
    val userClickNext = remember { mutableStateOf(false) }
    val pageIndex = remember { mutableIntStateOf(0) }
    val previousClickInProgress = remember { mutableStateOf(noAdPage) }
    LaunchedEffect(pagerState.settledPage) {
        pageIndex.intValue = pagerState.settledPage
        onPage(pagerState.settledPage)
    }
    val content = OnboardPagerContent(pagerState, { onLast() }, userClickNext, pageIndex, scope, previousClickInProgress)
    HorizontalPager(state = pagerState) { page -> content(this, page) }
}
