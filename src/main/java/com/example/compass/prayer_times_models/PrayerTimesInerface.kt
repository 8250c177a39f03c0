/*
 * Retrofit declarations for prayer-time lookups: one day at a location, a start-to-end date range,
 * and a variant whose full URL the caller passes at call time through @Url with an empty GET path.
 * Each returns a Call that does nothing until the caller executes or enqueues it.
 */
package com.example.compass.prayer_times_models

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface PrayerTimesInerface {
    /**
     * Coordinates, elevation and options are sent as strings; Retrofit leaves any null argument
     * out of the query.
     */
    @GET("times/today.json")
    fun getPrayerTimes(
        @Query("longitude") longitude: String?,
        @Query("latitude") latitude: String?,
        @Query("elevation") elevation: String?,
        @Query("school") school: String?,
        @Query("juristic") juristic: String?
    ): Call<PrayersResponse?>?

    @GET("times/dates.json")
    fun getRamazanTime(
        @Query("longitude") longitude: String?,
        @Query("latitude") latitude: String?,
        @Query("elevation") elevation: String?,
        @Query("start") start: String?,
        @Query("end") end: String?,
        @Query("school") school: String?,
        @Query("timeformat") timeformat: String?
    ): Call<PrayersResponse?>?

    @GET("")
    fun getPrayerTimes2(
        @Url Url: String, @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?, @Query("method") method: String?,
        @Query("school") school: String?
    ): Call<PrayersResponse2?>?
}
