package kz.zenraria.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * A stand-in for the company's REST backend, which can't be had here: an HTTP server on 127.0.0.1
 * with in-memory state seeded from stubs/backend/seed.json, answering each call from the request
 * and that state. Endpoints live in the [Routes] classes of this package, found at start by their
 * names ending in "Routes". Every route but an open one needs a live access token; errors answer
 * {"message": "..."}.
 */
class Backend private constructor(val seed: JsonObject) {
    val gson = Gson()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val routes = mutableListOf<Route>()
    private val access = ConcurrentHashMap<String, Pair<String, Long>>()
    private val refresh = ConcurrentHashMap<String, String>()
    private val shared = ConcurrentHashMap<String, Any>()

    /** The base URL for the app's service.url. */
    val url get() = "http://127.0.0.1:${http.address.port}/"

    /** Lifetime of the access tokens issued from now on; tests set it short to make the app refresh. */
    @Volatile var accessTtlMillis = 3_600_000L

    /** The codes "sent" by SMS, by the phone as the app sends it. */
    val sentCodes = ConcurrentHashMap<String, String>()

    /** Adds an endpoint; [path] is relative, as in the Retrofit interfaces, with {name} parameters. */
    fun route(method: String, path: String, open: Boolean = false, handler: (Call) -> Any?) {
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        val regex = Regex(path.replace(Regex("\\{\\w+}"), "([^/]+)"))
        routes += Route(method, regex, names, open, handler)
    }

    /** The top-level [key] of the seed file as a [T]. */
    inline fun <reified T> seed(key: String): T =
        gson.fromJson(seed[key], object : TypeToken<T>() {}.type)

    /** State that several Routes classes share (e.g. the clients' cards), made once per server. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> shared(key: String, init: () -> T): T = shared.getOrPut(key, init) as T

    /** This server's absolute URL of a relative [path] (e.g. a picture under storage/). */
    fun link(path: String) = url + path

    fun issueTokens(phone: String): Map<String, String> {
        val (auth, refreshToken) = UUID.randomUUID().toString() to UUID.randomUUID().toString()
        access[auth] = phone to System.currentTimeMillis() + accessTtlMillis
        refresh[refreshToken] = phone
        return mapOf("auth_token" to auth, "refresh_token" to refreshToken)
    }

    /** A new pair for a live refresh token, which is used up; null for any other. */
    fun refreshTokens(refreshToken: String) = refresh.remove(refreshToken)?.let { issueTokens(it) }

    fun log(line: String) = System.err.println("[backend] $line")

    fun stop() = http.stop(0)

    private fun phoneOf(exchange: HttpExchange): String {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val (phone, expiry) = access[token ?: ""] ?: throw HttpError(401, "unauthorized")
        if (System.currentTimeMillis() >= expiry) throw HttpError(401, "token is expired")
        return phone
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/")
        val (status, body) = try {
            val route = routes.firstOrNull {
                it.method == exchange.requestMethod && it.regex.matches(path)
            } ?: throw HttpError(404, "not found")
            val params = route.names.zip(route.regex.matchEntire(path)!!.groupValues.drop(1)).toMap()
            val phone = if (route.open) "" else phoneOf(exchange)
            200 to route.handler(Call(exchange, params, phone, gson))
        } catch (e: HttpError) {
            e.status to mapOf("message" to e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            500 to mapOf("message" to e.toString())
        }
        log("${exchange.requestMethod} /$path -> $status")
        val bytes = when (body) {
            null -> ByteArray(0)
            is ByteArray -> body.also { exchange.responseHeaders.add("Content-Type", "image/png") }
            else -> gson.toJson(body).toByteArray()
                .also { exchange.responseHeaders.add("Content-Type", "application/json") }
        }
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private class Route(
        val method: String, val regex: Regex, val names: List<String>, val open: Boolean,
        val handler: (Call) -> Any?
    )

    companion object {
        /** Starts a server on a free port of 127.0.0.1 with [seedFile] and all Routes classes. */
        @JvmStatic
        fun start(seedFile: File = File("stubs/backend/seed.json")): Backend {
            val backend = Backend(Gson().fromJson(seedFile.readText(), JsonObject::class.java))
            val loader = Backend::class.java.classLoader
            val dir = File(loader.getResource("kz/zenraria/backend/Backend.class")!!.toURI()).parentFile
            dir.list()!!.filter { it.endsWith("Routes.class") }
                .map { Class.forName("kz.zenraria.backend." + it.removeSuffix(".class"), true, loader) }
                .filter { Routes::class.java.isAssignableFrom(it) && !it.isInterface }
                .forEach { (it.getDeclaredConstructor().newInstance() as Routes).install(backend) }
            backend.http.createContext("/") { backend.handle(it) }
            backend.http.executor =
                Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
            backend.http.start()
            return backend
        }
    }
}

/** An endpoint group: [install] adds its routes and keeps its state for one server. */
interface Routes {
    fun install(backend: Backend)
}

/** One request: path parameters, query, body, and the phone of its access token ("" on open routes). */
class Call(
    val exchange: HttpExchange, val params: Map<String, String>, val phone: String,
    private val gson: Gson
) {
    val text = exchange.requestBody.readBytes().decodeToString()
    val json: JsonObject get() = gson.fromJson(text, JsonObject::class.java)
    val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split("&")
        .filter { it.isNotEmpty() }
        .associate { it.substringBefore("=").decode() to it.substringAfter("=", "").decode() }

    fun <T> body(type: Class<T>): T = gson.fromJson(text, type)

    private fun String.decode() = URLDecoder.decode(this, "UTF-8")
}

/** Thrown by a handler to answer [status] with {"message": message}. */
class HttpError(val status: Int, message: String) : Exception(message)
