package youtube

/** Passes what the web video player reports on to the player's listeners. */
class PlayerBridge(@JvmField val owner: Owner) {
    interface Listener {
        fun onVideoId(player: Any?, videoId: String)

        fun onError(player: Any?, error: PlayerError)
    }

    interface Owner {
        fun getInstance(): Any?

        fun getListeners(): Collection<Listener>
    }
}
