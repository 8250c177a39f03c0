/*
 * Read-only remembrance entry: text, category, romanization, translation, reference and a time
 * label.
 */
package com.example.compass.models

data class Azkar(
    val category: String,
    val dua: String,
    val roman: String,
    val translation: String,
    val reference: String,
    val time: String,
)
