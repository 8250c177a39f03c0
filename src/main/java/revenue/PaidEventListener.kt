package revenue

import android.content.Context
import android.util.Log
import app.ads3.AdFormat
import com.facebook.appevents.i_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener

/** Reports each paid impression of one banner view with the BANNER format. */
class PaidEventListener(private val adView: AdView, private val context: Context) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        Log.d("BannerAdUnit", "OnPaidEvent ${adView.adUnitId}: ${adValue.valueMicros}")
        i_2.i0(context, adValue, adView.adUnitId, adView.responseInfo, AdFormat.BANNER)
    }
}
