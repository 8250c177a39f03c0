/*
 * Immutable record holding an id, a name, several Int image values and history text.
 */
package com.example.compass.models

data class HistoricDetailModel(
    val id: Int,
    val name: String,
    val imageList: List<Int>,
    val history: String
)
