/*
 * Holds one dua's category, title, purpose, dua text, English and Urdu translations and reference;
 * every property is read-only once the object is built.
 */
package com.example.compass.models

//dua model
class DuaModel(
    val category: String,
    val title: String,
    val purpose: String,
    dua: String,
    engTranslation: String,
    urduTranslation: String,
    reference: String
) {
    val dua: String
    val engTranslation: String
    val urduTranslation: String
    val reference: String

    init {
        this.dua = dua
        this.engTranslation = engTranslation
        this.urduTranslation = urduTranslation
        this.reference = reference
    }
}
