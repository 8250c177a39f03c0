/*
 * Holds one event's name, hejriDate text and five Int values for details, days and months; all
 * seven are set once at construction and read-only afterwards.
 */
package com.example.compass.models

class FullEventModel(
    eventName: String,
    hejriDate: String,
    details: Int,
    hijriDay: Int,
    engDay: Int,
    hijriMonth: Int,
    georgianMonth: Int
) {
    val eventName: String
    val hejriDate: String
    val details: Int
    val hijriDay: Int
    val engDay: Int
    val hijriMonth: Int
    val georgianMonth: Int

    /**
     * Copies each constructor argument into its same-named property.
     */
    init {
        this.eventName = eventName
        this.hejriDate = hejriDate
        this.details = details
        this.hijriDay = hijriDay
        this.engDay = engDay
        this.hijriMonth = hijriMonth
        this.georgianMonth = georgianMonth
    }
}
