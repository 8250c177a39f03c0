/*
 * Immutable record of an Int icon with a language name, hint and code.
 */
package com.example.compass.models

data class LanguageModel(
    val langIcon: Int, val langName: String, val langHint: String, val langCode: String
)
