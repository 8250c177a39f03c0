package app.util2

import app.network.response.NetworkUtils

data class Size(val width: NetworkUtils, val height: NetworkUtils) {
    companion object {
        @JvmField
        val DEFAULT = Size(BannerSize, BannerSize)
    }
}
