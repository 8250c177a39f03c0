/*
 * After 500 ms, asks the binding's topmost ancestor view to lay out again.
 */
package app.ads.ui

import app.ads.binding.NativeAdContainerBinding
import kotlinx.coroutines.delay

suspend fun refreshRootLayout(binding: NativeAdContainerBinding) {
    delay(500)
    binding.root.rootView.requestLayout()
}
