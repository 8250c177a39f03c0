// Stand-in for the Adjust attribution SDK (com.adjust.sdk) (not served): called members only.
package com.adjust.sdk;

public class GooglePlayInstallReferrerDetails {
    public final String installReferrer;
    public final String installVersion;
    public GooglePlayInstallReferrerDetails(String installReferrer, String installVersion) {
        this.installReferrer = installReferrer; this.installVersion = installVersion;
    }
    public String getInstallReferrer() { return installReferrer; }
    public String getInstallVersion() { return installVersion; }
}
