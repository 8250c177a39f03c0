// Stands in for the YouTube player library's player interface (not served by any registry): the calls the
// app makes on a ready player.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player

interface YouTubePlayer {
    /** Loads the video (an id or a YouTube link) and plays it from startSeconds. */
    fun loadVideo(videoId: String, startSeconds: Float)
    fun addListener(listener: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener): Boolean
}
