package app.ads.load

import app.ads7.BannerAdUnit
import app.ads7.BannerSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * A group of banner units (id to event name) of one placement, tried in order like the native
 * groups. Each unit has an enabled flag that the remote config sets through d().
 */
class BannerAdLoader @JvmOverloads constructor(
    ids: Array<Pair<String, String>>,
    val name: String,
    adaptive: Boolean = false,
    adSize: BannerSize = BannerSize.SmallBanner,
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
) : AdGroup<BannerAdUnit>(
    ArrayList(ids.map { (unitId, unitName) -> BannerAdUnit(unitId, unitName, adaptive, adSize) }),
    coroutineScope
)
