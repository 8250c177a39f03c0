/*
 * Declares one suspending GET whose two path segments Retrofit fills from the slug and ayah
 * strings.
 */
package com.example.compass.api

import retrofit2.http.GET
import retrofit2.http.Path

interface TafseerApiService {
    @GET("api/qdc/tafsirs/{slug}/by_ayah/{ayah}")
    suspend fun getTafsir(
        @Path("slug") slug: String,
        @Path("ayah") ayah: String
    ): TafsirResponse
}
