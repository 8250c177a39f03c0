/*
 * Gson maps JSON keys pack_name and surah_range onto this read-only pair.
 */
package com.example.compass.models

import com.google.gson.annotations.SerializedName

data class Pack(
    @SerializedName("pack_name") val packName: String,
    @SerializedName("surah_range") val surahRange: String
)
