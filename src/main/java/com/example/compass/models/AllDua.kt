/*
 * Holds one supplication's text, category, purpose, reference, romanization and translation as
 * read-only values.
 */
package com.example.compass.models

data class AllDua(
    val category: String,
    val dua: String,
    val purpose: String,
    val reference: String,
    val roman: String,
    val translation: String
)
