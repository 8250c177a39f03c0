package com.example.compass.models

/**
 * All three values are read-only and set once at construction.
 */
class DuaCategoryModel(val categoryIcon: Int, val categoryName: String, val eventName: String)
// dua category model
