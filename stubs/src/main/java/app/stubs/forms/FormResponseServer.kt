// Stands in for the survey's form server (the hosted form that takes "formResponse" POSTs), which
// can't be had here. A small local HTTP server: it takes the POST, answers 200 and keeps what it got.
// The app reaches it through the "forms_base_url" setting (see OnboardingViewModel).
package app.stubs.forms

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

class FormResponseServer(port: Int = 0) {

    /** One received POST: its path and its form fields in order (a field may repeat). */
    class Submission(val path: String, val fields: List<Pair<String, String>>)

    val received = CopyOnWriteArrayList<Submission>()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            if (exchange.requestMethod == "POST") {
                received.add(Submission(exchange.requestURI.path, parse(body)))
                exchange.sendResponseHeaders(200, -1)
            } else {
                exchange.sendResponseHeaders(405, -1)
            }
            exchange.close()
        }
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): FormResponseServer = apply { server.start() }

    fun stop() = server.stop(0)

    companion object {
        fun parse(body: String): List<Pair<String, String>> =
            body.split('&').filter { it.isNotEmpty() }.map {
                val i = it.indexOf('=')
                val k = if (i < 0) it else it.substring(0, i)
                val v = if (i < 0) "" else it.substring(i + 1)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }

        /** Runs the server in the foreground: `FormResponseServer [port]` (8095 by default). */
        @JvmStatic
        fun main(args: Array<String>) {
            val s = FormResponseServer(args.firstOrNull()?.toInt() ?: 8095).start()
            println("form server at ${s.baseUrl}")
        }
    }
}
