// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served): called members only.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoController;

public abstract class NativeAd {
    public abstract String getHeadline();
    public abstract String getBody();
    public abstract String getCallToAction();
    public abstract String getAdvertiser();
    public abstract Double getStarRating();
    public abstract String getStore();
    public abstract String getPrice();
    public abstract Image getIcon();
    public abstract MediaContent getMediaContent();
    public abstract ResponseInfo getResponseInfo();
    public abstract void setOnPaidEventListener(OnPaidEventListener listener);
    public abstract void destroy();

    /** Records the impression once a NativeAdView shows the ad. */
    void shown() {}

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
        public abstract Uri getUri();
        public abstract double getScale();
    }

    /** The ad that a test-enabled fill hands out: plain texts, no media; its impression runs when it is first shown. */
    public static final class StandIn extends NativeAd {
        private final String unit;
        private Runnable impression;
        public StandIn(String unit, Runnable impression) { this.unit = unit; this.impression = impression; }
        @Override void shown() {
            if (impression != null) impression.run();
            impression = null;
        }
        @Override public String getHeadline() { return "Test ad"; }
        @Override public String getBody() { return "Test ad body"; }
        @Override public String getCallToAction() { return "Open"; }
        @Override public String getAdvertiser() { return null; }
        @Override public Double getStarRating() { return null; }
        @Override public String getStore() { return null; }
        @Override public String getPrice() { return null; }
        @Override public Image getIcon() { return null; }
        @Override public MediaContent getMediaContent() {
            return new MediaContent() {
                final VideoController controller = new VideoController();
                @Override public boolean hasVideoContent() { return false; }
                @Override public float getAspectRatio() { return 1.91f; }
                @Override public VideoController getVideoController() { return controller; }
            };
        }
        @Override public ResponseInfo getResponseInfo() { return new ResponseInfo(); }
        @Override public void setOnPaidEventListener(OnPaidEventListener listener) {}
        @Override public void destroy() {}
        @Override public String toString() { return "NativeAd(" + unit + ")"; }
    }
}
