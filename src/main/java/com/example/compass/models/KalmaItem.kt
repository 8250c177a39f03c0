/*
 * Immutable record of an Int number, a title, a meaning and an Int background value.
 */
package com.example.compass.models

data class KalmaItem(
    val number: Int,
    val title: String,
    val meaning: String,
    val background: Int
)
