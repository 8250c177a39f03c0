/*
 * Immutable record of a String id, one Int image and six text fields.
 */
package com.example.compass.models

data class KalmaDetailItem(
    val id: String,
    val image: Int,
    val name: String,
    val meaning: String,
    val arabic: String,
    val roman: String,
    val definition: String,
    val description: String
)
