/*
 * Base activity whose back path may show an interstitial ad before closing, and which keeps a
 * reference to the window's content view.
 */
package com.example.compass.activities

import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import ads.AdManagerProvider
import app.ads.load.showInterstitialAd
import com.example.compass.utility.GlobalVariables

open class BaseInterBackActivity : AppCompatActivity() {

    @JvmField
    var contentView: View? = null

    /**
     * Every outcome ends in finish(): after the ad is dismissed, when it fails, or at once when
     * the ad manager refuses or the global flag disables it.
     */
    fun showInterBackOrFinish() {
        if (AdManagerProvider.getInstance().canShowInterstitial() && !GlobalVariables.disableInterBack) {
            Log.d("inter_back", "show inter_back")
            AdManagerProvider.getInstance().showInterstitialAd(
                this@BaseInterBackActivity,
                onDismiss = {
                    finish()
                },
                avoidClick = { Pair(360, 360) },
                onFailed = {
                    finish()
                }
            )
        } else {
            Log.d("inter_back", "skip inter_back")
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        contentView = findViewById<View>(android.R.id.content)
    }
}
