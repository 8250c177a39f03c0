/*
 * Wraps a mutable ArrayList of Azkar entries as a single value.
 */
package com.example.compass.models

import java.util.ArrayList

data class AzkarContainer(
    val azkar: ArrayList<Azkar>,
)
