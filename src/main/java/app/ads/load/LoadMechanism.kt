package app.ads.load

/** How an ad group tries its units: all at once, one after another, or one after another each with a timeout. */
enum class LoadMechanism { SameTime, Alternative, LoadAdTimeout }
