// Stand-in for the Adjust attribution SDK (com.adjust.sdk) (not served): called members only.
package com.adjust.sdk;

public class AdjustThirdPartySharing {
    public final Boolean isEnabled;
    public AdjustThirdPartySharing(Boolean isEnabled) { this.isEnabled = isEnabled; }
}
