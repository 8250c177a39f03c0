/*
 * Places banner and native ads into FrameLayout containers, with one set of helpers for activities
 * and one for fragments. For banners, each public function collects the ActivityAdManager flow
 * while the lifecycle is at least STARTED. It passes every AdLoadState to internalShowBannerAd,
 * which shows a loading layout, attaches a live AdView or hides the container. Native ads are
 * shown once: the container gets a ComposeView that hosts BannerAdContent for the NativeAdGroup. A
 * null container makes each public function return without doing anything. Exceptions raised while
 * filling a container are printed and the container is hidden.
 */
@file:Keep

package elrino.aperosg.monetization.util

import app.ads4.BannerAdContent
import adlistener.AdListener2
import app.ads.load.ActivityAdManager
import app.ads.load.NativeAdGroup
import app.ads.state.AdLoadState
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * This runs through post, so focus and layout are requested after the AdView has been added to the
 * container.
 */
private fun focusAndLayout(layout: FrameLayout) {
    layout.apply {
        requestFocus()
        requestLayout()
    }
}

/**
 * Swaps the container's content for a single ComposeView and leaves the layoutId, loading layout
 * and shimmer choices to BannerAdContent. If building or adding the view throws, the container is
 * hidden.
 */
private fun Context.innerShowNativeAd(
    adGroup: NativeAdGroup,
    layout: FrameLayout,
    layoutId: Int,
    loadingId: Int? = null,
    shimmerEnable: Boolean = true,
    onEventAction: (String) -> Unit = {},
) {
    try {
        // Clearing first stops repeated calls from stacking several ComposeViews in the same
        // container.
        if (layout.childCount > 0) {
            layout.removeAllViews()
        }
        
        // Create ComposeView and set the BannerAdContent composable
        val composeView = ComposeView(this).apply {
            setContent {
                BannerAdContent(adGroup, layoutId, loadingId, shimmerEnable, onEventAction)
            }
        }
        
        layout.addView(composeView)
    } catch (e: Exception) {
        e.printStackTrace()
        layout.visibility = View.GONE
    }
}

/**
 * Turns one load state into container content. When keepExistingAd is true, an AdView that is
 * already attached survives Loading and Failure, so an ad that is refreshing does not go blank.
 */
private fun Activity.internalShowBannerAd(
    state: AdLoadState,
    inflater: LayoutInflater,
    manager: ActivityAdManager,
    adContainer: FrameLayout,
    keepExistingAd: Boolean = true
) {
    try {
        when (state) {
            AdLoadState.Loading -> {
                adContainer.visibility = View.VISIBLE
                // For example, if the container holds one AdView and keepExistingAd is true, the
                // count is 1 and Loading returns untouched. If it holds only the placeholder, the
                // count is 0 and the placeholder is re-inflated.
                val isAdAlive = adContainer.children.count {
                    it is AdView
                } > 0
                if (isAdAlive && keepExistingAd) {
                    return
                }
                adContainer.removeAllViews()
                // Loading placeholder layout
                val view = inflater.inflate(2131558751, adContainer, false)
                adContainer.addView(view)
            }

            AdLoadState.Ready -> {
                adContainer.visibility = View.VISIBLE
                // If createBannerView returns null, the container stays visible and keeps its
                // earlier content, such as the loading layout.
                manager.createBannerView(this, false)?.let { adView ->
                    try {
                        adContainer.removeAllViews()
                        // A view can have only one parent, so the AdView is detached from any
                        // earlier parent before addView; otherwise addView would throw.
                        if (adView.parent != null) {
                            (adView.parent as ViewGroup).removeView(adView)
                        }
                        adContainer.addView(adView)
                        adContainer.post {
                            focusAndLayout(adContainer)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        adContainer.visibility = View.GONE
                    }
                }
            }

            AdLoadState.Failure -> {
                val isAdAlive = adContainer.children.count {
                    it is AdView
                } > 0
                if (isAdAlive && keepExistingAd) {
                    return
                }
                // A failure with no live AdView collapses the container instead of leaving an
                // empty space.
                adContainer.visibility = View.GONE
            }

            else -> {}

        }
    } catch (e: Exception) {
        e.printStackTrace()
        adContainer.visibility = View.GONE
    }
}

/**
 * Returns the collecting Job so the caller can cancel it, or null when there is no container.
 * Collection stops when the activity drops below STARTED and restarts when it returns, so states
 * that arrive while stopped are not drawn.
 */
@JvmOverloads
fun AppCompatActivity.showBannerAd(
    adGroup: ActivityAdManager,
    adContainer: FrameLayout?,
    keepExistingAd: Boolean = true
): Job? {
    if (adContainer == null) return null
    val originFlow = adGroup.flow
    return lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            originFlow.collect { state ->
                internalShowBannerAd(state, layoutInflater, adGroup, adContainer, keepExistingAd)
            }
        }
    }
}

@JvmOverloads
fun AppCompatActivity.showNativeAd(
    adGroup: NativeAdGroup,
    adContainer: FrameLayout?,
    layoutId: Int,
    loadingId: Int? = null,
    shimmerEnable: Boolean = true,
    adListener: AdListener2? = null,
) {
    adContainer?:return
    innerShowNativeAd(
        adGroup = adGroup,
        layout = adContainer,
        layoutId = layoutId,
        loadingId = loadingId,
        shimmerEnable = shimmerEnable,
        onEventAction = {
            adListener?.onEvent()
        }
    )
}

// ---------------------------Fragment---------------------------------------
@JvmOverloads
fun Fragment.showBannerAd(
    adGroup: ActivityAdManager,
    adContainer: FrameLayout?,
    keepExistingAd: Boolean = true
): Job? {
    if (adContainer == null) return null
    val originFlow = adGroup.flow
    // The fragment's view lifecycle is used so that collection ends with the view; reading
    // viewLifecycleOwner when no view exists throws.
    val owner = viewLifecycleOwner
    return owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The activity is required because internalShowBannerAd is an Activity extension and
            // hands that activity to createBannerView; this throws if the fragment is detached.
            originFlow.collect { state ->
                requireActivity().internalShowBannerAd(
                    state,
                    layoutInflater,
                    adGroup,
                    adContainer,
                    keepExistingAd
                )
            }
        }
    }
}


@JvmOverloads
fun Fragment.showNativeAd(
    adGroup: NativeAdGroup,
    adContainer: FrameLayout?,
    layoutId: Int,
    loadingId: Int? = null,
    shimmerEnable: Boolean = true,
    adListener: AdListener2? = null,
) {
    adContainer?:return
    // requireContext throws if the fragment is not attached to a context.
    requireContext().innerShowNativeAd(
        adGroup = adGroup,
        layout = adContainer,
        layoutId = layoutId,
        loadingId = loadingId,
        shimmerEnable = shimmerEnable,
        onEventAction = {
            adListener?.onEvent()
        }
    )
}
