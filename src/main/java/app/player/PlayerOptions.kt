package app.player

import org.json.JSONObject
import app.util4.TypedHolder

/**
 * Player options kept as a JSON object; [toString] gives the JSON text.
 */
public class PlayerOptions internal constructor(
    private val playerOptions: JSONObject,
) {
    override fun toString(): String = playerOptions.toString()

    public companion object {
        /** Options with `controls` set to 1. */
        public val DEFAULT: PlayerOptions =
            TypedHolder(16).let { holder ->
                holder.put(1, "controls")
                // The holder is built once, when the companion initializes. Every use of DEFAULT
                // shares that same JSON object.
                PlayerOptions(holder.json as JSONObject)
            }
    }
}
