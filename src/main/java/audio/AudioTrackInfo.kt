package audio

/** The format of an audio track being played. */
class AudioTrackInfo(@JvmField val encoding: Int, @JvmField val sampleRate: Int, @JvmField val channelCount: Int)
