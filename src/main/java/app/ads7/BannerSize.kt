package app.ads7

/** The format a BannerAdUnit asks for; BannerAdUnit.computeAdSize turns it into an AdSize. */
enum class BannerSize {
    SmallBanner,
    MediumRectangle,
    LargeBanner
}
