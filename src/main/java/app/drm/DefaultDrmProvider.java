/*
 * A DrmProvider that plays no protected content: attach does nothing, items without drmData get no
 * session, and items with drmData get a SessionState built around an error.
 */
package app.drm;

import player.PlayerCallback;

import android.os.Looper;

import session.SessionState;
import media.MediaItem;

public final class DefaultDrmProvider implements DrmProvider {
    @Override
    public final void attach(Looper playbackLooper, PlayerCallback playerCallback) {
    }

    @Override
    public final SessionState acquireSession(EventDispatcher eventDispatcher, MediaItem mediaItem) {
        if (mediaItem.drmData == null) {
            return null;
        }
        // Protected content gets a SessionState holding a CodedIOException with code 6001, plus
        // the value 10 as given.
        return new SessionState(new CodedIOException(new InterstitialCancelHandler(), 6001), 10);
    }

    @Override
    public final int getCryptoType(MediaItem mediaItem) {
        // Returns 1 when drmData is present and 0 otherwise, which matches the null test in
        // acquireSession.
        return mediaItem.drmData != null ? 1 : 0;
    }
}
