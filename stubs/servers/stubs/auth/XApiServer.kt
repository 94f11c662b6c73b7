// Stand-in for the X (Twitter) API v2 on 127.0.0.1: OAuth2 PKCE token exchange, current user, follow, with one in-memory user.
package stubs.auth

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class XApiServer(val userId: String = "2244994945", val username: String = "runner") : AutoCloseable {
    val tokens: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val tokenRequests = CopyOnWriteArrayList<Map<String, String>>()
    /** (follower id, target user id) pairs. */
    val follows = CopyOnWriteArrayList<Pair<String, String>>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange -> exchange.use { handle(it) } }
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun start() = apply { server.start() }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val body = exchange.requestBody.readBytes().decodeToString()
        val bearer = exchange.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer ")
        val followPath = Regex("/users/([^/]+)/following").matchEntire(path)
        when {
            exchange.requestMethod == "POST" && path == "/oauth2/token" -> {
                val form = parseForm(body)
                tokenRequests.add(form)
                // Any non-empty code and any code_verifier are accepted here; X checks that it
                // issued the code and that the verifier matches the PKCE challenge.
                if (form["grant_type"] != "authorization_code" || form["code"].isNullOrEmpty() || form["code_verifier"] == null) {
                    return exchange.reply(400, """{"error":"invalid_request"}""")
                }
                val token = "x-token-${tokens.size + 1}"
                tokens.add(token)
                exchange.reply(200, """{"token_type":"bearer","expires_in":7200,"access_token":"$token","scope":"tweet.read users.read follows.write"}""")
            }

            exchange.requestMethod == "GET" && path == "/users/me" -> {
                if (bearer !in tokens) return exchange.reply(401, UNAUTHORIZED)
                exchange.reply(200, """{"data":{"id":"$userId","name":"$username","username":"$username"}}""")
            }

            exchange.requestMethod == "POST" && followPath != null -> {
                if (bearer !in tokens) return exchange.reply(401, UNAUTHORIZED)
                if (followPath.groupValues[1] != userId) return exchange.reply(403, """{"title":"Forbidden"}""")
                val target = runCatching {
                    Json.parseToJsonElement(body).jsonObject["target_user_id"]?.jsonPrimitive?.content
                }.getOrNull() ?: return exchange.reply(400, """{"title":"Invalid Request"}""")
                follows.add(userId to target)
                // pending_follow is always false here; X sets it to true when the target account
                // is protected.
                exchange.reply(200, """{"data":{"following":true,"pending_follow":false}}""")
            }

            else -> exchange.reply(404, """{"title":"Not Found"}""")
        }
    }

    companion object {
        private const val UNAUTHORIZED = """{"title":"Unauthorized","status":401}"""
    }
}
