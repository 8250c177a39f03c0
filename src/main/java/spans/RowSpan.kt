package spans

import theme.TableTheme

/** One table row over a non-breaking space: its cells, drawn in the theme's header, odd or even style. */
class RowSpan(
    @JvmField val theme: TableTheme,
    @JvmField val cells: List<*>,
    @JvmField val header: Boolean,
    @JvmField val odd: Boolean,
)
