// Stands in for the tafsir server (the "tafsirs/{slug}/by_ayah/{chapter:verse}" call of the Quran API that
// TafseerApiService asks), which can't be had here. A small local HTTP server that answers a verse's tafsir
// from its own few entries; an unknown verse answers 404, and `failing = true` makes every answer a 500
// (the app's error state). The app reaches it through its setting: System property "tafsir.base.url"
// (RetrofitInstance's base URL) = baseUrl.
package localserver.tafsir

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class TafsirServer(private val entries: Map<String, String> = DEFAULT_ENTRIES) {

    private var server: HttpServer? = null

    /** When set, every request fails with 500. */
    @Volatile
    var failing: Boolean = false

    /** Requests answered so far (paths), for a caller that checks what the app asked. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    /** Base URL to give the app, ending in "/". */
    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}/"

    fun start(): TafsirServer {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/api/qdc/tafsirs/") { exchange -> handle(exchange) }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        requests.add(path)
        // /api/qdc/tafsirs/{slug}/by_ayah/{chapter:verse}
        val parts = path.removePrefix("/api/qdc/tafsirs/").split("/")
        val (code, body) = when {
            failing -> 500 to mapOf("status" to 500, "error" to "Internal Server Error")
            parts.size != 3 || parts[1] != "by_ayah" -> 404 to mapOf("status" to 404, "error" to "Not Found")
            else -> answer(parts[0], parts[2])
        }
        val bytes = Gson().toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The answer for one verse key ("2:255"): status code and JSON tree. */
    fun answer(slug: String, verseKey: String): Pair<Int, Map<String, Any?>> {
        val text = entries[verseKey] ?: return 404 to mapOf("status" to 404, "error" to "Not Found")
        val id = verseKey.split(":").let { (it[0].toIntOrNull() ?: 0) * 1000 + (it.getOrNull(1)?.toIntOrNull() ?: 0) }
        return 200 to mapOf(
            "tafsir" to mapOf(
                "verses" to mapOf(verseKey to mapOf("id" to id)),
                "resource_id" to 169,
                "resource_name" to "Local Tafsir",
                "language_id" to 38,
                "slug" to slug,
                "translated_name" to mapOf("name" to "Local Tafsir", "language_name" to "english"),
                "text" to text
            )
        )
    }

    companion object {
        val DEFAULT_ENTRIES = mapOf(
            "1:1" to "<h2>The Opening</h2><p>Every recitation begins in the name of Allah, the Most Gracious, the Most Merciful.</p>",
            "1:2" to "<p>All praise belongs to Allah, Lord of all the worlds.</p>",
            "2:1" to "<p>Alif Lam Meem: separate letters whose meaning is known to Allah.</p>",
            "2:255" to "<h2>The Verse of the Throne</h2><p>Allah: there is no god but Him, the Ever-Living, the Sustainer of all.</p>",
            "112:1" to "<p>Say: He is Allah, the One.</p>"
        )
    }
}
