/*
 * Holds the tafsir object Gson decodes from the response, matching fields to JSON keys by name.
 */
package com.example.compass.api

data class TafsirData(
    val verses: Map<String, VerseData>,
    val resource_id: Int,
    val resource_name: String,
    val language_id: Int,
    val slug: String,
    val translated_name: TranslatedName,
    val text: String
)
