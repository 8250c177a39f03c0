package learning

import serialization.AudioPlayerState

/** Title and description shown for a lesson. */
interface LessonContent : AudioPlayerState {
    fun getTitleContent(): String
    fun getDesContent(): String
}
