/*
 * Builds a single lazily created Retrofit client for the tafsir endpoint and decodes its JSON
 * bodies with Gson.
 */
package com.example.compass.api

import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstance {
    /**
     * The JVM system property, when set, overrides the default host.
     */
    private val BASE_URL = System.getProperty("tafsir.base.url") ?: "https://api.quran.com/"

    val api: TafseerApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(TafseerApiService::class.java)
    }
}
