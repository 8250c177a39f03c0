/*
 * Gson fills this wrapper from JSON whose top-level key is "full quran", a key that contains a
 * space.
 */
package com.example.compass.models

import com.google.gson.annotations.SerializedName

data class FullQuranModel(
    @SerializedName("full quran")
    val fullQuran: List<QuranParahDetail>
)
