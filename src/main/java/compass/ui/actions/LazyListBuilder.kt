/*
 * Adds one lazy item per entry of items to a grid or list scope, and each item's content is drawn
 * by ItemListComposable at that entry's index. invoke receives the scope as Any and casts it
 * according to kind, so the scope passed in must match the kind.
 */
package compass.ui.actions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope

/**
 * Consolidates anonymous LazyGridScope/LazyListScope builder lambdas.
 * Each kind adds one item per list entry with its own item content.
 */
class LazyListBuilder(
    private val items: List<*>,
    private val onClick: (Any?) -> Unit,
    private val padding: Float,
    private val kind: Int
) : (Any) -> Unit {
    /**
     * Kind 0 needs a LazyGridScope and draws place cards. Any other kind needs a LazyListScope and
     * draws Kalma entries with spacers.
     */
    override fun invoke(scope: Any) {
        when (kind) {
            // With a null key, items are identified by position, and a null span gives each item
            // one cell. The ListIndexLambda contentType returns null for every index, so all items
            // share one content type.
            0 -> {
                (scope as LazyGridScope).items(
                    count = items.size,
                    key = null,
                    span = null,
                    contentType = ListIndexLambda(items, 1)
                ) { index ->
                    ItemListComposable(
                        kind = 0,
                        items = items,
                        onClick = onClick,
                        padding = padding,
                        index = index
                    )
                }
            }
            else -> {
                (scope as LazyListScope).items(
                    count = items.size,
                    key = null,
                    contentType = ListIndexLambda(items, 3)
                ) { index ->
                    ItemListComposable(
                        kind = 1,
                        items = items,
                        onClick = onClick,
                        padding = padding,
                        index = index
                    )
                }
            }
        }
    }
}
