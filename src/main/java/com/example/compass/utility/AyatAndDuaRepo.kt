/*
 * Parses JSON text from caller-supplied streams into four lists (ayat, azkar, duas and lansalor)
 * and caches each one lazily. Each getter parses only while its own list is empty, then returns
 * that same list and ignores later streams. All four getters share loadJSONFromAsset to turn the
 * stream into text. Ayat and lansalor entries are read field by field with org.json, while azkar
 * and duas are mapped by Gson.
 */
package com.example.compass.utility

import com.example.compass.models.AllDua
import com.example.compass.models.AyatModel
import com.example.compass.models.Azkar
import com.example.compass.models.AzkarContainer
import com.example.compass.models.DuasContainer
import com.example.compass.models.LansalorModel
import com.google.gson.Gson

import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AyatAndDuaRepo {
    /**
     * Emptiness is the only sign that a getter still has to parse. The getters return these same
     * instances, so a caller that changes a returned list changes the cache.
     */
    private var allAyats: ArrayList<AyatModel> = ArrayList()
    private var allDuas: ArrayList<AllDua> = ArrayList()
    private var meAzkar: ArrayList<Azkar> = ArrayList()
    private var allLansalor: ArrayList<LansalorModel> = ArrayList()

    private fun loadJSONFromAsset(inputStream: InputStream): String? {
        return try {
            // The buffer is sized from available() and filled by a single read call. The stream is
            // closed here, so the caller can't reuse it, and an IOException yields null.
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
    }

    fun getAyatListFromJson(inputStream: InputStream): ArrayList<AyatModel> {
        // An empty or failed parse leaves the list empty, so the next call parses again from the
        // stream it is given.
        if (allAyats.size <= 0) {
            try {
                val obj = JSONObject(loadJSONFromAsset(inputStream))
                val jsonArray = obj.getJSONArray("all_ayat")
                // A JSONException partway through stops the loop but keeps the entries already
                // added. For example, a failure at index 3 caches entries 0 to 2, and no later
                // call fills in the rest.
                for (i in 0 until jsonArray.length()) {
                    val jo_inside = jsonArray.getJSONObject(i)
                    val ayat = jo_inside.getString("ayat")
                    val translation = jo_inside.getString("translation")
                    val urdu_translation = jo_inside.getString("urdu_translation")
                    val reference = jo_inside.getString("reference")
                    allAyats.add(
                        AyatModel(
                            ayat,
                            translation,
                            urdu_translation,
                            reference
                        )
                    )
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return allAyats
        } else {
            return allAyats
        }
    }

    fun getAzkarListFromJson(inputStream: InputStream): ArrayList<Azkar> {
        if (meAzkar.isEmpty()) {
            try {
                // Malformed text throws JSONException here, before Gson is reached; Gson then maps
                // the re-serialized object.
                val obj = JSONObject(loadJSONFromAsset(inputStream).toString())
                val azkarContainer: AzkarContainer? =
                    Gson().fromJson(obj.toString(), AzkarContainer::class.java)
                if (azkarContainer != null) {
                    // The cache is replaced only by a non-empty list, so an empty azkar array
                    // leaves it empty for the next call to retry.
                    if (azkarContainer.azkar.isNotEmpty()) {
                        meAzkar = azkarContainer.azkar
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return meAzkar
        } else {
            return meAzkar
        }
    }

    fun getDuaListFromJson(inputStream: InputStream): ArrayList<AllDua> {
        if (allDuas.isEmpty()) {
            try {
                val obj = JSONObject(loadJSONFromAsset(inputStream))
                val duasContainer: DuasContainer? =
                    Gson().fromJson(obj.toString(), DuasContainer::class.java)
                if (duasContainer != null) {
                    if (duasContainer.all_duas.isNotEmpty()) {
                        allDuas = duasContainer.all_duas
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return allDuas
        } else {
            return allDuas
        }
    }

    fun getLansalorListFromJson(inputStream: InputStream): ArrayList<LansalorModel> {
        if (allLansalor.size <= 0) {
            try {
                val obj = JSONObject(loadJSONFromAsset(inputStream))
                val jsonArray = obj.getJSONArray("all_lansalor")
                for (i in 0 until jsonArray.length()) {
                    val jo_inside = jsonArray.getJSONObject(i)

                    val lansalor_arabic = jo_inside.getString("lansalor_arabic")
                    val lansalor_roman = jo_inside.getString("lansalor_roman")
                    // Both counts are strings converted with toInt() below. A non-numeric value
                    // throws NumberFormatException, which the JSONException catch doesn't handle,
                    // so it reaches the caller.
                    val lansalor_count = jo_inside.getString("lansalor_count")
                    val lansalor_total_count = jo_inside.getString("lansalor_total_count")

                    allLansalor.add(
                        LansalorModel(
                            lansalor_arabic,
                            lansalor_roman,
                            lansalor_count.toInt(),
                            lansalor_total_count.toInt(),
                            0
                        )
                    )
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return allLansalor
        } else {
            return allLansalor
        }
    }
}
