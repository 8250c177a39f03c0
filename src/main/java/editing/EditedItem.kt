package editing

import common.ClipProperties

/** One media item of an edit sequence, with its clip; [edited] marks an item already handled. */
class EditedItem(@JvmField val media: Media, @JvmField val edited: Boolean) {
    fun toEditor(): Editor = Editor(media, edited)

    class Media(@JvmField val uri: String, @JvmField val clip: ClipProperties) {
        fun toBuilder(): Builder = Builder(uri, clip)

        class Builder(private val uri: String, private var clip: ClipProperties) {
            fun setClip(clip: ClipProperties): Builder = apply { this.clip = clip }

            fun build(): Media = Media(uri, clip)
        }
    }

    class Editor(private var media: Media, @JvmField var edited: Boolean) {
        fun setMedia(media: Media): Editor = apply { this.media = media }

        fun build(): EditedItem = EditedItem(media, edited)
    }
}
