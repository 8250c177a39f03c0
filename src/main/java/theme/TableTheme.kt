package theme

/** Colours and sizes of rendered markdown tables (0 means the text's own). */
class TableTheme(
    @JvmField val cellPadding: Int = 0,
    @JvmField val borderColor: Int = 0,
    @JvmField val borderWidth: Int = 0,
    @JvmField val oddRowColor: Int = 0,
    @JvmField val evenRowColor: Int = 0,
    @JvmField val headerRowColor: Int = 0,
)
