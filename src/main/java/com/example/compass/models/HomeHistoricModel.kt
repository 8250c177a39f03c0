/*
 * Immutable record pairing an id and text with one Int image value.
 */
package com.example.compass.models

data class HomeHistoricModel(
    val id: Int, val text: String, val image: Int
)
