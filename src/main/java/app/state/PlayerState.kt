package app.state

/**
 * Where a screen's audio playback stands.
 */
enum class PlayerState {
    Idle,
    Playing,
    Paused,
    Completed
}
