package app.drm;

import player.PlayerCallback;

import android.os.Looper;

import session.SessionState;
import media.MediaItem;

/**
 * Hands out DRM sessions per media item. DEFAULT gives a null session, which means clear content,
 * whenever the item carries no DRM data.
 */
public interface DrmProvider {

    /** An instance that does not support DRM. */
    DefaultDrmProvider DEFAULT = new DefaultDrmProvider();

    /**
     * Lifecycle hooks default to doing nothing, so implementations override only what they need.
     */
    default void prepare() {
    }

    /** Binds the provider to a Player. */
    void attach(Looper playbackLooper, PlayerCallback playerCallback);

    default void release() {
    }

    /**
     * Returns the {@link SessionState} to use for the provided {@link MediaItem}.
     *
     * @param eventDispatcher A dispatcher for listener events.
     * @param mediaItem The media item to which to-be-played content belongs.
     * @return The {@link SessionState} to use for the {@code mediaItem}, or null if the content is
     * clear.
     */
    SessionState acquireSession(EventDispatcher eventDispatcher, MediaItem mediaItem);

    /** Returns the type of crypto scheme used by {@code mediaItem}. */
    int getCryptoType(MediaItem mediaItem);
}
