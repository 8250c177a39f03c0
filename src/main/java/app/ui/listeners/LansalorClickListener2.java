/*
 * Click listener driven by kind. Kind 0 does nothing on a click. Any other kind records the event
 * "quran_scr_search_box" through AppComposeUtils.trackEvent, passing null as the first argument.
 */
package app.ui.listeners;

import android.view.View;

import app.compass.analytics.AppComposeUtils;
import com.example.compass.activities.ReadLansalor;

public final class LansalorClickListener2 implements View.OnClickListener {

    public final int kind;

    public LansalorClickListener2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                AppComposeUtils.trackEvent(null, "quran_scr_search_box");
                return;
            }
            case 0: 
        }
    }
}
