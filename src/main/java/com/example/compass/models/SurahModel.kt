/*
 * Gson maps the JSON "packs" array into this list of Pack objects.
 */
package com.example.compass.models

import com.google.gson.annotations.SerializedName

data class SurahModel(
    @SerializedName("packs")
    val packs: List<Pack>
)
