/*
 * Applies an AdRequestParam to an AdMob request builder and logs a summary through AdSdk.
 * Non-empty keywords are added as keywords, and pairs with non-empty values go both to custom
 * targeting and to an AdMob network extras bundle. A null param leaves the builder untouched.
 */
package app.ads5

import android.os.Bundle
import app.sdk.AdSdk
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest

val suggestedKeywords = listOf(
    "AI art",
    "photo editing",
    "image generator",
    "productivity",
    "document scan",
)

fun AdRequest.Builder.applyTo(param: AdRequestParam?, tag: String) {
    if (param != null) {
        param.keyword.filter { it.isNotEmpty() }.forEach { keyword ->
            addKeyword(keyword)
        }
        param.keyValue.filter { it.value.isNotEmpty() }.forEach { (k, v) ->
            addCustomTargeting(k, v)
        }
        val bundle = Bundle()
        param.keyValue.filter { it.value.isNotEmpty() }.forEach { (k, v) ->
            bundle.putString(k, v)
        }
        addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
        // The logged keyword list includes empty keywords, and the keyValue line is appended only
        // when the map has entries.
        StringBuilder("[$tag] ==> keyword:${param.keyword.joinToString(",")}").apply {
            if (param.keyValue.isNotEmpty()) {
                append("\nkeyValue:${param.keyValue.entries.joinToString(",") { "${it.key}->${it.value}" }}")
            }
        }.toString().run {
            AdSdk.log("FOR_TESTER_KEY_WORD", this)
        }
    }
}
