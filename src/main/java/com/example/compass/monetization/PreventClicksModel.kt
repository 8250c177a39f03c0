/*
 * Holds integer lists read from JSON, one per ad placement (open, language, language dup, four
 * onboarding pages, permission), each under a "prevent_click_native_…" key. Gson fills the private
 * fields by reflection using the SerializedName keys, and the getters copy each list into an
 * IntArray.
 */
package com.example.compass.monetization

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming these fields, since Gson matches them to the
 * JSON keys by reflection.
 */
@Keep
data class PreventClicksModel(
    @SerializedName("prevent_click_native_open")
    private val preventClicksAdsOpen: List<Int>,

    @SerializedName("prevent_click_native_language")
    private val preventClicksAdsLanguage: List<Int>,

    @SerializedName("prevent_click_native_language_dup")
    private val preventClicksAdsLanguageDup: List<Int>,

    @SerializedName("prevent_click_native_onboard1")
    private val preventClicksAdsOnboard1: List<Int>,

    @SerializedName("prevent_click_native_onboard2")
    private val preventClicksAdsOnboard2: List<Int>,

    @SerializedName("prevent_click_native_onboard3")
    private val preventClicksAdsOnboard3: List<Int>,

    @SerializedName("prevent_click_native_onboard4")
    private val preventClicksAdsOnboard4: List<Int>,

    @SerializedName("prevent_click_native_permission")
    private val preventClicksAdsPermission: List<Int>
    ) {
    /**
     * toIntArray builds a new array on each call, so callers can change the result without
     * touching the stored list.
     */
    fun getPreventClickAdsOpen(): IntArray = preventClicksAdsOpen.toIntArray()
    fun getPreventClicksAdsLanguage(): IntArray = preventClicksAdsLanguage.toIntArray()
    fun getPreventClicksAdsLanguageDup(): IntArray = preventClicksAdsLanguageDup.toIntArray()
    fun getPreventClicksAdsOnboard1(): IntArray = preventClicksAdsOnboard1.toIntArray()
    fun getPreventClicksAdsOnboard2(): IntArray = preventClicksAdsOnboard2.toIntArray()
    fun getPreventClicksAdsOnboard3(): IntArray = preventClicksAdsOnboard3.toIntArray()
    fun getPreventClicksAdsOnboard4(): IntArray = preventClicksAdsOnboard4.toIntArray()
    fun getPreventClicksAdsPermission(): IntArray = preventClicksAdsPermission.toIntArray()
}
