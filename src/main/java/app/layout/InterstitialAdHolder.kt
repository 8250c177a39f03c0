package app.layout

import android.view.View

/** The view that shows an interstitial-style native ad. */
class InterstitialAdHolder(@JvmField val view: View)
