/*
 * Holds one verse with its English and Urdu translations and its reference.
 */
package com.example.compass.models

class AyatModel (val ayat: String, val engTranslation: String, val urduTranslation: String, val reference: String)
