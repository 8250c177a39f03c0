// Stands in for the kalma audio host (the six kalma recordings that KalmaAudioPlayerUtil plays), which can't
// be had here. A small local HTTP server that serves a short plain sound (a generated WAV: a tone of about
// a second) for each of the paths the app asks; other paths answer 404. The app reaches it through its
// setting: System property "kalma.audio.base.url" = baseUrl (it replaces the host part of each address).
package localserver.audio

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import kotlin.math.PI
import kotlin.math.sin

class KalmaAudioServer(private val paths: Set<String> = KALMA_PATHS) {

    private var server: HttpServer? = null

    /** Paths asked so far, in order. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    /** Base URL to give the app, ending in "/". */
    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}/"

    fun start(): KalmaAudioServer {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { exchange -> handle(exchange) }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/")
        requests.add(path)
        if (path !in paths) {
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
            return
        }
        val bytes = tone()
        exchange.responseHeaders.add("Content-Type", "audio/wav")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        val KALMA_PATHS = setOf(
            "wp-content/uploads/2024/01/1-1.mp3",
            "wp-content/uploads/2024/01/2.mp3",
            "wp-content/uploads/2024/01/3-1.mp3",
            "wp-content/uploads/2024/01/4th-Kalima.mp3",
            "wp-content/uploads/2024/01/6th-Kalima-Rad-e-Kufar-1.mp3",
            "wp-content/uploads/2024/01/5th-Kalima-Astaghfaar.mp3"
        )

        /** A 16-bit mono 8 kHz WAV: one second of a quiet 440 Hz tone. */
        fun tone(seconds: Double = 1.0): ByteArray {
            val rate = 8000
            val samples = (rate * seconds).toInt()
            val out = ByteArrayOutputStream()
            fun int(v: Int) { out.write(v and 0xff); out.write(v shr 8 and 0xff); out.write(v shr 16 and 0xff); out.write(v shr 24 and 0xff) }
            fun short(v: Int) { out.write(v and 0xff); out.write(v shr 8 and 0xff) }
            out.write("RIFF".toByteArray()); int(36 + samples * 2); out.write("WAVE".toByteArray())
            out.write("fmt ".toByteArray()); int(16); short(1); short(1); int(rate); int(rate * 2); short(2); short(16)
            out.write("data".toByteArray()); int(samples * 2)
            for (i in 0 until samples) short((sin(2 * PI * 440 * i / rate) * 3000).toInt())
            return out.toByteArray()
        }
    }
}
