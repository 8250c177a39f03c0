package com.example.compass.models

import com.google.gson.annotations.SerializedName

/**
 * Represents the detailed information about a parah.
 */
data class QuranParahDetail(
    @SerializedName("eng_name") val engName: String,
    @SerializedName("arabic_name") val arabicName: String,
    @SerializedName("page_range") val pageRange: String,
    @SerializedName("pages") val pages: List<String>,
    @SerializedName("total_pages") val totalPages: Int
)
