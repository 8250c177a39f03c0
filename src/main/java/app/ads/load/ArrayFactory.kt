package app.ads.load

import app.ads.state.AdLoadState
import app.flow.AdSlot

class ArrayFactory(
    private val kind: Int,
    private val sources: Array<AdSlot>,
) : () -> Any {
    // Kind 0 builds the Boolean slots, any other kind the load-state slots, one per source.
    override fun invoke(): Any = when (kind) {
        // Both arrays start all null and have one slot per source, so index i matches sources[i].
        0 -> arrayOfNulls<Boolean>(sources.size)
        else -> arrayOfNulls<AdLoadState>(sources.size)
    }
}
