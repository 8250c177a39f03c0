// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served): called members only.
package com.google.android.gms.ads;

public final class VideoOptions {
    public final boolean startMuted;
    private VideoOptions(boolean m) { startMuted = m; }

    public static final class Builder {
        private boolean muted = true;
        public Builder setStartMuted(boolean m) { muted = m; return this; }
        public VideoOptions build() { return new VideoOptions(muted); }
    }
}
