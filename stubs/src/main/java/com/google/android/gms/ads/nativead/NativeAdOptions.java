// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served): called members only.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    public static final int NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE = 2;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT = 3;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_ANY = 1;
    private NativeAdOptions() {}

    public static final class Builder {
        public Builder setVideoOptions(VideoOptions o) { return this; }
        public Builder setMediaAspectRatio(int r) { return this; }
        public Builder setAdChoicesPlacement(int p) { return this; }
        public NativeAdOptions build() { return new NativeAdOptions(); }
    }
}
