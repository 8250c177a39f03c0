/*
 * Immutable value holder pairing Arabic and Roman text with three integer counters.
 */
package com.example.compass.models

data class LansalorModel(
    val lansalorArabic: String,
    val lansalorRoman: String,
    val lansalorCount: Int,
    val lansalorTotalCount: Int,
    val loopCount: Int,
)
