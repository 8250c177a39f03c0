// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served): called members only.
package com.google.android.gms.ads;

public class ResponseInfo {
    public String getResponseId() { return "stand-in"; }
    public String getMediationAdapterClassName() { return "stand-in"; }
    public AdapterResponseInfo getLoadedAdapterResponseInfo() { return new AdapterResponseInfo(); }

    public static class AdapterResponseInfo {
        public String getAdSourceName() { return "stand-in"; }
        public String getAdSourceId() { return ""; }
        public String getAdapterClassName() { return "stand-in"; }
    }
}
