package layout

/** One measured line of a lazy grid: its items, each with its sizes along and across the line. */
class MeasuredLine(@JvmField val items: Array<MeasuredItem>) {
    class MeasuredItem(@JvmField val primarySize: Int, @JvmField val secondarySize: Int)
}
