// Stand-in for the app's backend (GUIDE.md decision 5): every /api endpoint the app calls, over the JDK's HttpServer.
package stubs.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import stubs.tiles.TileServer

/**
 * Answers GET /images/... (avatars and token icons, see IMAGE_PATH) and POST /api/... with the BaseResult
 * envelope {statusCode, message, data}, built from [state].
 * A request whose `authorization` header is not the AES-CBC of its exact body (AuthorizationCheck) gets
 * HTTP 401. Binds 127.0.0.1 on [port] (0: a free port).
 */
class BackendServer(
    port: Int = 0,
    dataDir: File = File("stubs/servers/stubs/backend"),
) {
    val state = BackendState(dataDir)
    private val gson = GsonBuilder().serializeNulls().create()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Base URL to hand to the app (system property "evrolio.backend.host"). */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    private val routes: Map<String, (JsonObject) -> JsonElement?> = mapOf(
        "/api/getAppConfig" to { _ -> state.appConfig },
        "/api/getCampaignList" to { _ -> state.activeCampaignsJson() },
        "/api/getUserInfo" to { b -> state.userInfo(b.text("phoneNo")) },
        "/api/setUserInfo" to { b ->
            state.setUserInfo(b.text("phoneNo"), b.optText("userName"), b.optText("avatarUrl"), b.optText("walletAddress"))
            DONE
        },
        "/api/getTransactions" to { b -> state.transactions(b.text("phoneNo"), b.int("pageNo"), b.int("pageSize")) },
        "/api/recharge" to { b -> state.recharge(b.text("phoneNo"), b.text("signature")); DONE },
        "/api/withdraw" to { b -> state.withdraw(b.text("phoneNo"), b.texts("hashes")); DONE },
        "/api/getAirdropToken" to { b -> state.airdrop(b.text("phoneNo")); DONE },
        "/api/getDiscordReward" to { b -> state.discordReward(b.text("phoneNo")); DONE },
        "/api/getLeaderboard" to { b -> state.leaderboard(b.int("page"), b.int("pageSize"), b.bool("sort")) },
        "/api/getUserRanking" to { b -> state.userRanking(b.text("phoneNo"), b.bool("sort")) },
        "/api/createGiftPack" to { b -> state.createGiftPack(b.text("phoneNo"), b.text("hexagonId")); JsonPrimitive(true) },
        "/api/claimGiftPack" to { b -> state.claimGiftPacks(b.text("phoneNo"), b.texts("giftPackIDList")); DONE },
        "/api/createFirstGiftPack" to { b -> JsonPrimitive(state.createFirstGiftPack(b.text("phoneNo"), b.text("hexagonId"))) },
        "/api/getFirstGiftPackList" to { b -> state.firstGiftPacks(b.text("phoneNo")) },
        "/api/claimFirstGiftPack" to { b -> state.claimFirstGiftPacks(b.text("phoneNo"), b.texts("giftPackIDList")); JsonPrimitive(true) },
        "/api/getGiftPackList" to { b ->
            state.giftPackList(b.text("phoneNo"), b["coordinates"].asJsonArray.map { c -> c.asJsonArray.map { it.asDouble } })
        },
        "/api/digChest" to { b -> state.tokensJson(state.digChest(b.text("phoneNo"), b.int("multiple"))) },
    )

    init {
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
    }

    fun start(): BackendServer = apply { server.start() }

    /** Points the app config's avatar.url and token images at the images served here (StandIns does). */
    fun serveImages(): BackendServer = apply { state.setImageBase("$url/images/") }

    private var stopped = false

    /** Stops answering; calling it again does nothing. */
    fun stop() = synchronized(this) {
        if (!stopped) server.stop(0)
        stopped = true
    }

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val route = routes[exchange.requestURI.path]
        val image = IMAGE_PATH.matchEntire(exchange.requestURI.path)?.let { m ->
            synchronized(state) { state.imageColour(m.groupValues[1], m.groupValues[2]) }
        }
        when {
            image != null && exchange.requestMethod == "GET" -> {
                exchange.responseHeaders.add("Content-Type", "image/png")
                reply(exchange, 200, TileServer.png(64) { _, _ -> intArrayOf(image shr 16 and 0xFF, image shr 8 and 0xFF, image and 0xFF) })
            }
            route == null -> reply(exchange, 404, "Not Found")
            exchange.requestMethod != "POST" -> reply(exchange, 405, "Method Not Allowed")
            !AuthorizationCheck.matches(body, exchange.requestHeaders.getFirst("authorization")) ->
                reply(exchange, 401, "Invalid authorization")
            else -> {
                val envelope = try {
                    val request = JsonParser.parseString(body).takeIf { it.isJsonObject }?.asJsonObject
                        ?: throw BackendFailure(600, "Parameter error")
                    val data = synchronized(state) { route(request) }
                    envelope(SUCCESS_CODE, "success", data)
                } catch (failure: BackendFailure) {
                    envelope(failure.code, failure.message ?: "", null)
                } catch (e: RuntimeException) {
                    // A missing or mistyped field.
                    envelope(600, "Parameter error", null)
                }
                exchange.responseHeaders.add("Content-Type", "application/json")
                reply(exchange, 200, gson.toJson(envelope))
            }
        }
    }

    private fun envelope(code: Int, message: String, data: JsonElement?) = JsonObject().apply {
        addProperty("statusCode", code)
        addProperty("message", message)
        add("data", data ?: JsonNull.INSTANCE)
    }

    private fun reply(exchange: HttpExchange, status: Int, text: String) = reply(exchange, status, text.toByteArray(Charsets.UTF_8))

    private fun reply(exchange: HttpExchange, status: Int, bytes: ByteArray) {
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        /** The statusCode the app's isSuccess accepts. */
        const val SUCCESS_CODE = 200
        private val DONE = JsonPrimitive("success")

        /** GET /images/avatar/<n>.png and /images/token/<symbol>.png: one plain PNG each (BackendState.imageColour). */
        private val IMAGE_PATH = Regex("/images/(avatar|token)/([^/]+)\\.png")

        private fun JsonObject.text(key: String): String =
            optText(key)?.takeIf { it.isNotEmpty() } ?: throw BackendFailure(600, "Parameter error: $key")

        private fun JsonObject.optText(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

        private fun JsonObject.int(key: String): Int = get(key)?.asInt ?: throw BackendFailure(600, "Parameter error: $key")

        private fun JsonObject.bool(key: String): Boolean = get(key)?.asBoolean ?: throw BackendFailure(600, "Parameter error: $key")

        private fun JsonObject.texts(key: String): List<String> =
            get(key)?.asJsonArray?.map { it.asString } ?: throw BackendFailure(600, "Parameter error: $key")
    }
}

/** Starts the stand-in: `[port]` (default: a free one); prints its URL and serves until the process ends. */
fun main(args: Array<String>) {
    val server = BackendServer(args.firstOrNull()?.toInt() ?: 0).start().serveImages()
    println("backend stand-in listening on ${server.url}")
}
