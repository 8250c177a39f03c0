/*
 * Maps an age to the first BannerSize whose range contains it, otherwise OTHERS.
 */
package app.ads.age

object AgeRangeLookup {
    internal fun fromAge(age: Int): BannerSize {
        return BannerSize.values().firstOrNull { age in it.range } ?: BannerSize.OTHERS
    }
}
