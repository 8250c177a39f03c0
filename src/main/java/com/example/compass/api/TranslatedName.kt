/*
 * The tafsir's displayed name and its language, as decoded by Gson.
 */
package com.example.compass.api

data class TranslatedName(
    val name: String,
    val language_name: String
)
