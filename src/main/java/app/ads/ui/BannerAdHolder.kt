package app.ads.ui

import android.view.View
import com.google.android.gms.ads.AdView

/** Keeps one banner view to be shown again on other screens; [view] is the same banner. */
class BannerAdHolder(@JvmField val adView: AdView) {
    val view: View get() = adView
}
