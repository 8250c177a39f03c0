package entries

/** A value held by a memory cache: a decoded image. */
typealias EntryValue = image.Image
