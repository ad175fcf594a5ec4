// Stands in for the service's backend, which commands real bikes and stations and can't be had here: a
// small HTTP server on 127.0.0.1 that answers every endpoint the app calls (the service's API, the open
// data API, the identity/OpenID and auth-token calls, the cargo partner's API under /partner/) with the
// JSON its DTOs read, from a plausible data set for one contract (Ljubljana) kept in memory. Every POST,
// PUT, PATCH and DELETE changes that state, and the next reads show the change.
package backend

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.databind.node.NullNode
import com.fasterxml.jackson.databind.util.StdDateFormat
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The backend stand-in. [start] opens it on 127.0.0.1 (once per port: a second start on a running port
 * gives the same instance), [stop] closes it. [state] holds the data it serves, every change the app
 * made through it, and [BackendState.requests], the requests it received.
 */
class BackendServer private constructor(private val server: HttpServer) {

    val port: Int = server.address.port

    /** The data served; read and change it under `synchronized(state)` while the server runs. */
    val state = BackendState(port)

    /** The root URL, as the app's settings give it: http://127.0.0.1:<port>/ */
    val baseUrl: String get() = state.baseUrl

    private val routes = BackendRoutes(state)

    private val executor: ExecutorService = Executors.newFixedThreadPool(4) { runnable ->
        Thread(runnable, "backend-stand-in-$port").apply { isDaemon = true }
    }

    init {
        server.createContext("/") { exchange -> handle(exchange) }
        server.executor = executor
        server.start()
    }

    fun stop() {
        synchronized(running) {
            server.stop(0)
            executor.shutdownNow()
            running.remove(port, this)
        }
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val call = Call.read(exchange)
            synchronized(state) {
                state.requests.add("${call.method} ${exchange.requestURI}")
                if (state.requests.size > 1000) state.requests.removeAt(0)
                routes.dispatch(call)
            }
        } catch (failure: ApiFailure) {
            Reply.error(failure.status, failure.code, failure.message.orEmpty())
        } catch (e: Exception) {
            Reply.error(500, "backend.exception.internal", e.toString())
        }
        try {
            reply.send(exchange)
        } catch (e: IOException) {
            // the client went away; nothing to answer
        } finally {
            exchange.close()
        }
    }

    companion object {
        private val running = HashMap<Int, BackendServer>()

        /** Starts the stand-in on 127.0.0.1:[port], or returns the one already running there. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 8080): BackendServer = synchronized(running) {
            running[port] ?: BackendServer(
                HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            ).also { running[it.port] = it }
        }
    }
}

/** The JSON mapper of the stand-in: dates as ISO-8601 text in UTC, which the app's Jackson reads. */
internal object Json {
    val mapper: ObjectMapper = ObjectMapper().apply {
        registerKotlinModule()
        disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
        disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        dateFormat = StdDateFormat().withTimeZone(TimeZone.getTimeZone("UTC")).withColonInTimeZone(true)
    }
}

/** A failure answered with the app's ApiError JSON {code, message, defaultMessage}. */
internal class ApiFailure(val status: Int, val code: String, message: String) : RuntimeException(message)

internal class Reply(val status: Int, val body: ByteArray, val contentType: String?) {

    fun send(exchange: HttpExchange) {
        contentType?.let { exchange.responseHeaders.set("Content-Type", it) }
        if (status == 204) {
            exchange.sendResponseHeaders(204, -1)
        } else {
            exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
            if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
        }
    }

    companion object {
        fun json(value: Any?, status: Int = 200) =
            Reply(status, Json.mapper.writeValueAsBytes(value), "application/json;charset=UTF-8")

        fun noContent() = Reply(204, ByteArray(0), null)

        fun bytes(content: ByteArray, contentType: String) = Reply(200, content, contentType)

        fun error(status: Int, code: String, message: String) =
            json(linkedMapOf("code" to code, "message" to message, "defaultMessage" to message), status)
    }
}

/** One part of a multipart/form-data body. */
internal class Part(val name: String?, val filename: String?, val contentType: String?, val content: ByteArray) {
    /** The value as text; a JSON-encoded value (how the app's converter writes a @Part) is unwrapped. */
    val text: String
        get() {
            val raw = String(content, Charsets.UTF_8)
            if (contentType?.contains("json") != true) return raw
            return try {
                Json.mapper.readTree(raw).let { if (it.isTextual) it.asText() else raw }
            } catch (e: IOException) {
                raw
            }
        }
}

/** One request: method, decoded path, query values, headers, body; [params] are the route's path values. */
internal class Call(
    val method: String,
    val path: String,
    private val query: Map<String, List<String>>,
    val headers: Headers,
    val body: ByteArray
) {
    var params: Map<String, String> = emptyMap()

    fun param(name: String): String = params.getValue(name)

    /** The first value of a query parameter. */
    fun query(name: String): String? = query[name]?.firstOrNull()

    /** Every value of a query parameter, repeated or comma-separated. */
    fun queryAll(name: String): List<String> =
        query[name].orEmpty().flatMap { it.split(',') }.map { it.trim() }.filter { it.isNotEmpty() }

    fun header(name: String): String? = headers.getFirst(name)

    /** The JSON body; an empty body reads as null. */
    fun json(): JsonNode {
        if (body.isEmpty()) return NullNode.instance
        return try {
            Json.mapper.readTree(body) ?: NullNode.instance
        } catch (e: IOException) {
            throw ApiFailure(400, "backend.exception.badrequest", "The body is not JSON: ${e.message}")
        }
    }

    /** The fields of an application/x-www-form-urlencoded body. */
    fun form(): Map<String, String> = parseQuery(String(body, Charsets.UTF_8)).mapValues { it.value.first() }

    /** The parts of a multipart/form-data body. */
    fun parts(): List<Part> {
        val type = header("Content-Type").orEmpty()
        val boundary = type.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() }
            ?: throw ApiFailure(400, "backend.exception.badrequest", "Expected a multipart body")
        val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
        val parts = ArrayList<Part>()
        var start = indexOf(body, delimiter, 0)
        while (start >= 0) {
            var from = start + delimiter.size
            if (from + 1 < body.size && body[from] == '-'.code.toByte() && body[from + 1] == '-'.code.toByte()) break
            from = indexOf(body, "\r\n".toByteArray(), from) + 2
            val end = indexOf(body, delimiter, from)
            if (end < 0) break
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), from)
            if (headerEnd in 0 until end) {
                val partHeaders = String(body, from, headerEnd - from, Charsets.UTF_8).split("\r\n")
                val disposition = partHeaders.firstOrNull { it.startsWith("Content-Disposition", true) }.orEmpty()
                val partType = partHeaders.firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
                val contentEnd = maxOf(headerEnd + 4, end - 2)
                parts += Part(
                    Regex("(?<![a-z])name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1),
                    Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1),
                    partType,
                    body.copyOfRange(headerEnd + 4, contentEnd)
                )
            }
            start = end
        }
        return parts
    }

    companion object {
        fun read(exchange: HttpExchange): Call {
            val uri = exchange.requestURI
            val path = uri.rawPath.split('/').joinToString("/") { decode(it.replace("+", "%2B")) }
            return Call(
                exchange.requestMethod.uppercase(),
                path,
                parseQuery(uri.rawQuery.orEmpty()),
                exchange.requestHeaders,
                exchange.requestBody.use { it.readBytes() }
            )
        }

        private fun decode(text: String): String = URLDecoder.decode(text, "UTF-8")

        fun parseQuery(raw: String): Map<String, List<String>> {
            val values = LinkedHashMap<String, MutableList<String>>()
            raw.split('&').filter { it.isNotEmpty() }.forEach { pair ->
                val name = decode(pair.substringBefore('='))
                values.getOrPut(name) { ArrayList() } += decode(pair.substringAfter('=', ""))
            }
            return values
        }

        private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
            outer@ for (i in from..data.size - pattern.size) {
                for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
                return i
            }
            return -1
        }
    }
}

/**
 * The JSON Web Tokens the stand-in issues (OpenID identity tokens, the app's access tokens, the cargo
 * partner's tokens): HS256-signed with a key made when the server starts, with `sub`, `iat` and `exp`.
 */
internal class Tokens(private val issuer: String) {

    private val key: ByteArray = MessageDigest.getInstance("SHA-256")
        .digest("$issuer ${System.nanoTime()} ${Math.random()}".toByteArray())

    private val encoder = Base64.getUrlEncoder().withoutPadding()

    fun issue(subject: String, lifetimeSeconds: Long, claims: Map<String, Any?> = emptyMap()): String {
        val now = System.currentTimeMillis() / 1000
        val header = encoder.encodeToString(Json.mapper.writeValueAsBytes(linkedMapOf("alg" to "HS256", "typ" to "JWT")))
        val body = linkedMapOf<String, Any?>("iss" to issuer, "sub" to subject, "iat" to now, "exp" to now + lifetimeSeconds)
        body.putAll(claims)
        val payload = encoder.encodeToString(Json.mapper.writeValueAsBytes(body))
        return "$header.$payload.${encoder.encodeToString(sign("$header.$payload"))}"
    }

    /** The claims of a token this server signed and that has not expired, else null. */
    fun verify(token: String): Map<String, Any?>? {
        val pieces = token.split('.')
        if (pieces.size != 3) return null
        if (!MessageDigest.isEqual(encoder.encodeToString(sign("${pieces[0]}.${pieces[1]}")).toByteArray(), pieces[2].toByteArray())) return null
        @Suppress("UNCHECKED_CAST")
        val claims = Json.mapper.readValue(Base64.getUrlDecoder().decode(pieces[1]), Map::class.java) as Map<String, Any?>
        val exp = (claims["exp"] as? Number)?.toLong() ?: return null
        return claims.takeIf { exp > System.currentTimeMillis() / 1000 }
    }

    private fun sign(text: String): ByteArray =
        Mac.getInstance("HmacSHA256").run {
            init(SecretKeySpec(key, "HmacSHA256"))
            doFinal(text.toByteArray())
        }
}
