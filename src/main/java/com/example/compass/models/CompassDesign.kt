package com.example.compass.models

/**
 * The compass dial designs, in the order of the old "selected_compass" positions 0..8. Default is
 * free; the others unlock through the daily check-in (one per checked-in day) or the store.
 */
enum class CompassDesign {
    Default, Silver, Main, Mythic, Modern, Minimal, Readable, Retro, Golden;

    companion object {
        /** The design of this name, or Default for null or an unknown name. */
        @JvmStatic
        fun valueOfOrDefault(name: String?): CompassDesign = entries.firstOrNull { it.name == name } ?: Default
    }
}
