// Stand-in for Discord's HTTP API on 127.0.0.1: OAuth2 token exchange (AppAuth), current user, guild member add (bot), with one in-memory user.
package stubs.auth

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class DiscordApiServer(val userId: String = "80351110224678912", val username: String = "runner") : AutoCloseable {
    /** Access tokens issued by the token endpoint. */
    val tokens: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Token-exchange requests (form fields) as received. */
    val tokenRequests = CopyOnWriteArrayList<Map<String, String>>()
    /** guild id to the user ids added to it. */
    val guildMembers = ConcurrentHashMap<String, MutableSet<String>>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange -> exchange.use { handle(it) } }
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun start() = apply { server.start() }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val body = exchange.requestBody.readBytes().decodeToString()
        val auth = exchange.requestHeaders.getFirst("Authorization").orEmpty()
        val guildPath = Regex("/guilds/([^/]+)/members/([^/]+)").matchEntire(path)
        when {
            exchange.requestMethod == "POST" && path == "/oauth2/token" -> {
                val form = parseForm(body)
                tokenRequests.add(form)
                // Any non-empty code is accepted here, and the client credentials and redirect_uri
                // are not checked; Discord rejects a code it did not issue with invalid_grant.
                if (form["grant_type"] != "authorization_code" || form["code"].isNullOrEmpty()) {
                    return exchange.reply(400, """{"error":"invalid_grant"}""")
                }
                val token = "discord-token-${tokens.size + 1}"
                tokens.add(token)
                exchange.reply(200, """{"access_token":"$token","token_type":"Bearer","expires_in":604800,"refresh_token":"r-$token","scope":"identify guilds.join"}""")
            }

            exchange.requestMethod == "GET" && path == "/users/@me" -> {
                if (auth.removePrefix("Bearer ") !in tokens) return exchange.reply(401, UNAUTHORIZED)
                exchange.reply(200, """{"id":"$userId","username":"$username","global_name":"$username"}""")
            }

            exchange.requestMethod == "PUT" && guildPath != null -> {
                val (guild, user) = guildPath.destructured
                val accessToken = runCatching {
                    Json.parseToJsonElement(body).jsonObject["access_token"]?.jsonPrimitive?.content
                }.getOrNull()
                // Only the "Bot " prefix is checked here, not the bot token itself, which Discord
                // answers with 401 when invalid.
                if (!auth.startsWith("Bot ") || accessToken !in tokens || user != userId) {
                    return exchange.reply(403, """{"message":"Missing Access","code":50001}""")
                }
                val added = guildMembers.getOrPut(guild) { ConcurrentHashMap.newKeySet() }.add(user)
                if (added) {
                    exchange.reply(201, """{"user":{"id":"$userId","username":"$username"},"roles":[]}""")
                } else {
                    exchange.reply(204, "")
                }
            }

            else -> exchange.reply(404, """{"message":"404: Not Found","code":0}""")
        }
    }

    companion object {
        private const val UNAUTHORIZED = """{"message":"401: Unauthorized","code":0}"""
    }
}

internal fun HttpExchange.reply(status: Int, json: String) {
    val bytes = json.toByteArray()
    responseHeaders.add("Content-Type", "application/json")
    if (bytes.isEmpty()) {
        sendResponseHeaders(status, -1)
    } else {
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.write(bytes)
    }
}

/** The fields of an application/x-www-form-urlencoded body, as both OAuth token endpoints receive them. */
internal fun parseForm(body: String): Map<String, String> = body.split("&").filter { it.contains("=") }.associate {
    it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
}
