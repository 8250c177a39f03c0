package app.ads.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ads.load.NativeAdGroup
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * An onboarding pager page that holds a full-screen native ad. Without a ready ad the page stays
 * empty and, once it is the current page, the pager moves on to the next one.
 */
@Composable
fun OnboardNativeAdPage(group: NativeAdGroup, currentPage: Int, page: Int, pagerState: PagerState) {
    val ad = remember(currentPage) { group.readyAd() }
    if (ad == null) {
        LaunchedEffect(currentPage) {
            if (currentPage == page && page + 1 < pagerState.pageCount) pagerState.animateScrollToPage(page + 1)
        }
        Box(Modifier.fillMaxSize())
    } else {
        AndroidView(factory = { context -> NativeAdView(context).apply { setNativeAd(ad) } }, modifier = Modifier.fillMaxSize())
    }
}

/** The onboarding pager's native ad page (same as OnboardNativeAdPage). */
@Composable
fun OnboardingAdPage(group: NativeAdGroup, currentPage: Int, page: Int, pagerState: PagerState) =
    OnboardNativeAdPage(group, currentPage, page, pagerState)
