/*
 * Fetches nearby mosque venues from Foursquare once and keeps them in memory for this instance.
 * nearbyTask serves the held list when it is non-empty, otherwise queries around the coordinates
 * and stores the first group's items; getNearbyMosquesIfAvailable only reads that list.
 */
package com.example.compass.utility

import android.util.Log
import com.example.compass.nearby.FourSquareService
import com.example.compass.nearby.Item
import com.example.compass.nearby.Response
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.coroutines.cancellation.CancellationException

class NearbyRepo {

    private var nearbyItems: List<Item> = emptyList()

    fun getNearbyMosquesIfAvailable(): List<Item> {
        return if (nearbyItems.isNotEmpty()) nearbyItems else emptyList()
    }

    suspend fun nearbyTask(
        clientId: String,
        clientSecret: String,
        latitude: String,
        longitude: String
    ): List<Item> {
        // An empty list never counts as cached, so calls after an empty or failed fetch go to the
        // network again.
        if (nearbyItems.isNotEmpty()) return nearbyItems
        return try {
            Log.d("TAG", "nearbyTask: $latitude $longitude")

            // Builder: base URL, Gson converter factory, then build and create the service
            val retrofit = Retrofit.Builder()
            retrofit.baseUrl(App_Utilities.getFOURSQUARE_BASE_URL())
            retrofit.addConverterFactory(GsonConverterFactory.create(Gson()))
            val nearbyService: FourSquareService = retrofit.build().create(FourSquareService::class.java) as FourSquareService

            val nearbyCall = nearbyService.requestExplore(
                clientId,
                clientSecret,
                App_Utilities.getFOURSQUARE_API_VERSION(),
                "$latitude,$longitude",
                "Mosques",
                "10000"
            )
            Log.d("TAG", "nearbyTask: $nearbyCall")
            val result: Response? = nearbyCall.body() as Response?
            val items = result?.response?.groups?.get(0)?.items
            nearbyItems = items ?: emptyList()
            nearbyItems
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine stops instead of receiving an
            // empty list.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }
}
