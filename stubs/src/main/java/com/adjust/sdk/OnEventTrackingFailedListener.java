// Stand-in for the Adjust attribution SDK (com.adjust.sdk) (not served): called members only.
package com.adjust.sdk;

public interface OnEventTrackingFailedListener {
    void onEventTrackingFailed(Object failure);
}
