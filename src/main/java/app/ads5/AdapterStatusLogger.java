/*
 * Logs each mediation adapter's initialization result when the Google Mobile Ads SDK reports
 * initialization complete, one debug line per adapter.
 */
package app.ads5;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class AdapterStatusLogger implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
            // Keys come from this same map's key set, so the lookup finds each entry; %d takes the
            // adapter's integer latency.
            AdapterStatus status = statusMap.get(adapterClass);
            Log.d("ElrinoAdmob", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status.getDescription(), status.getLatency()
            ));
        }
    }
}
