// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served): called members only.
package com.google.android.gms.ads;

public final class VideoController {
    private VideoLifecycleCallbacks callbacks;
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks c) { callbacks = c; }
    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() { return callbacks; }
    public void play() {}
    public void pause() {}
    public void mute(boolean mute) {}

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoStart() {}
        public void onVideoPlay() {}
        public void onVideoPause() {}
        public void onVideoEnd() {}
        public void onVideoMute(boolean muted) {}
    }
}
