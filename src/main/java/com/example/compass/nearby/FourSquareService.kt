/*
 * Retrofit declaration of the venue explore request; the base URL comes from the Retrofit instance
 * that creates it.
 */
package com.example.compass.nearby

import retrofit2.http.GET
import retrofit2.http.Query

interface FourSquareService {
    /**
     * Retrofit drops null arguments from the query, and returning Response means an HTTP error
     * status does not throw.
     */
    @GET("venues/explore/")
    suspend fun requestExplore(
        @Query("client_id") clientId: String?,
        @Query("client_secret") clientSecret: String?,
        @Query("v") v: String?,
        @Query("ll") ll: String?,
        @Query("query") query: String?,
        @Query("radius") radius: String?
    ): retrofit2.Response<Response>
}
