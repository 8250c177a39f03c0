/*
 * One entry of the tafsir's verses map, of which only the id is kept.
 */
package com.example.compass.api

data class VerseData(
    val id: Int
)
