package learning

import serialization.AudioPlayerState

/** Title and description shown for a chapter test. */
interface ContentDisplayable : AudioPlayerState {
    val desContent: String
    val titleContent: String
}
