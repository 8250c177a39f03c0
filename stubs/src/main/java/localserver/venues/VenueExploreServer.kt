// Stands in for the venue search server (the "venues/explore" call of the Foursquare v2 API), which can't be
// had here. A small local HTTP server that answers venues/explore from its own list of places: the places
// of the asked category within the asked radius of the asked location ("ll"), nearest first, each with its
// distance in metres. The app reaches it through its own setting: App_Utilities.setFOURSQUARE_BASE_URL(baseUrl).
package localserver.venues

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class VenueExploreServer(private val places: List<Place> = DEFAULT_PLACES) {

    data class Place(
        val id: String, val name: String, val category: String,
        val lat: Double, val lng: Double, val address: String, val city: String, val country: String
    )

    private var server: HttpServer? = null

    /** Base URL to give the app, ending in "/v2/". */
    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}/v2/"

    fun start(): VenueExploreServer {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/v2/venues/explore") { exchange -> handle(exchange) }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val query = parseQuery(exchange.requestURI.rawQuery)
        val (code, body) = explore(query)
        val bytes = Gson().toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The answer to one explore request: status code and JSON tree. */
    fun explore(query: Map<String, String>): Pair<Int, Map<String, Any?>> {
        val ll = query["ll"]?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }
        if (ll == null || ll.size != 2) {
            return 400 to mapOf("meta" to mapOf("code" to 400, "errorType" to "param_error", "errorDetail" to "Must provide parameter ll"))
        }
        val radius = query["radius"]?.toDoubleOrNull() ?: 100000.0
        val words = query["query"]?.lowercase()?.trim()?.trimEnd('s')
        val items = places
            .filter { words.isNullOrEmpty() || it.category.lowercase().contains(words) || it.name.lowercase().contains(words) }
            .map { it to distanceMetres(ll[0], ll[1], it.lat, it.lng) }
            .filter { it.second <= radius }
            .sortedBy { it.second }
            .map { (p, d) ->
                mapOf(
                    "reasons" to mapOf("count" to 0),
                    "venue" to mapOf(
                        "id" to p.id,
                        "name" to p.name,
                        "categories" to listOf(mapOf("id" to p.category.lowercase(), "name" to p.category)),
                        "location" to mapOf(
                            "address" to p.address, "city" to p.city, "country" to p.country,
                            "lat" to p.lat, "lng" to p.lng, "distance" to Math.round(d),
                            "formattedAddress" to listOf(p.address, p.city, p.country)
                        )
                    )
                )
            }
        return 200 to mapOf(
            "meta" to mapOf("code" to 200),
            "response" to mapOf(
                "totalResults" to items.size,
                "groups" to listOf(mapOf("type" to "Recommended Places", "name" to "recommended", "items" to items))
            )
        )
    }

    companion object {
        /** Places the server knows: a few mosques in several cities, and one place of another kind. */
        val DEFAULT_PLACES = listOf(
            Place("m1", "Masjid al-Haram", "Mosque", 21.4225, 39.8262, "Al Haram", "Makkah", "Saudi Arabia"),
            Place("m2", "Masjid Aisha", "Mosque", 21.4707, 39.7846, "Taneem", "Makkah", "Saudi Arabia"),
            Place("m3", "Masjid an-Nabawi", "Mosque", 24.4672, 39.6111, "Al Haram", "Madinah", "Saudi Arabia"),
            Place("m4", "Quba Mosque", "Mosque", 24.4393, 39.6174, "Quba", "Madinah", "Saudi Arabia"),
            Place("m5", "East London Mosque", "Mosque", 51.5175, -0.0653, "Whitechapel Road", "London", "United Kingdom"),
            Place("m6", "London Central Mosque", "Mosque", 51.5287, -0.1675, "Park Road", "London", "United Kingdom"),
            Place("m7", "Sultan Ahmed Mosque", "Mosque", 41.0054, 28.9768, "Sultanahmet", "Istanbul", "Turkey"),
            Place("m8", "Suleymaniye Mosque", "Mosque", 41.0162, 28.9639, "Suleymaniye", "Istanbul", "Turkey"),
            Place("m9", "Badshahi Mosque", "Mosque", 31.5880, 74.3106, "Walled City", "Lahore", "Pakistan"),
            Place("p1", "Hyde Park", "Park", 51.5073, -0.1657, "Hyde Park", "London", "United Kingdom")
        )

        fun parseQuery(raw: String?): Map<String, String> =
            raw.orEmpty().split("&").filter { it.contains("=") }.associate {
                val (k, v) = it.split("=", limit = 2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }

        /** Great-circle distance in metres. */
        fun distanceMetres(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val r = 6371000.0
            val dLat = Math.toRadians(lat2 - lat1)
            val dLng = Math.toRadians(lng2 - lng1)
            val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
            return 2 * r * atan2(sqrt(a), sqrt(1 - a))
        }
    }
}
