// Replacement for a Solana RPC node: JSON-RPC 2.0 on 127.0.0.1 (getBalance, getTokenAccountsByOwner jsonParsed, getLatestBlockhash) over in-memory accounts.
package stubs.solana

import com.solana.mobilewalletadapter.common.util.Base58
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class SolanaRpcServer : AutoCloseable {
    class TokenAccount(val address: String, val owner: String, val mint: String, var amount: Long, val decimals: Int)

    /** Lamports by wallet address. */
    val lamports = ConcurrentHashMap<String, Long>()
    val tokenAccounts = CopyOnWriteArrayList<TokenAccount>()
    var slot = 1L
    /**
     * The blockhash is fixed for a given slot, and the slot moves only when a test sets it. A real
     * node's slot and blockhash advance on their own.
     */
    val blockhash: String
        get() = Base58.encode(MessageDigest.getInstance("SHA-256").digest("slot-$slot".toByteArray()))

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val reply = answer(exchange.requestBody.readBytes().decodeToString()).toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun start() = apply { server.start() }

    override fun close() = server.stop(0)

    private fun answer(body: String): JsonObject {
        // A body that is not a single JSON object throws here, before runCatching, so no JSON-RPC
        // error reply comes back. That covers a batch array or malformed text. A real node answers
        // batches and replies -32700 to text that is not JSON.
        val request = Json.parseToJsonElement(body).jsonObject
        val id = request["id"] ?: JsonPrimitive(null as String?)
        val params = request["params"]?.jsonArray ?: buildJsonArray { }
        val result: Result<JsonElement> = runCatching {
            when (request["method"]?.jsonPrimitive?.content) {
                "getBalance" -> withContext(JsonPrimitive(lamports[params[0].jsonPrimitive.content] ?: 0L))
                "getTokenAccountsByOwner" -> tokenAccountsByOwner(params)
                "getLatestBlockhash" -> withContext(buildJsonObject {
                    put("blockhash", blockhash)
                    put("lastValidBlockHeight", slot + 150)
                })
                else -> throw RpcFailure(-32601, "Method not found")
            }
        }
        return buildJsonObject {
            put("jsonrpc", "2.0")
            put("id", id)
            result.onSuccess { put("result", it) }
            result.onFailure { e ->
                put("error", buildJsonObject {
                    put("code", (e as? RpcFailure)?.code ?: -32602)
                    put("message", e.message ?: "Invalid params")
                })
            }
        }
    }

    private fun tokenAccountsByOwner(params: List<JsonElement>): JsonElement {
        val owner = params[0].jsonPrimitive.content
        val filter = params[1].jsonObject
        val encoding = params.getOrNull(2)?.jsonObject?.get("encoding")?.jsonPrimitive?.content
        // A real node also serves base58, base64 and base64+zstd encodings for this call, while
        // this stub serves only jsonParsed.
        if (encoding != "jsonParsed") throw RpcFailure(-32602, "only jsonParsed encoding is served here")
        val mint = filter["mint"]?.jsonPrimitive?.content
        val programId = filter["programId"]?.jsonPrimitive?.content
        // A real node also accepts the Token-2022 program as the programId filter, while this stub
        // accepts only the original token program.
        if (mint == null && programId != TOKEN_PROGRAM) throw RpcFailure(-32602, "Invalid param: filter")
        val accounts = tokenAccounts.filter { it.owner == owner && (mint == null || it.mint == mint) }
        return withContext(buildJsonArray {
            accounts.forEach { acc ->
                add(buildJsonObject {
                    put("pubkey", acc.address)
                    put("account", buildJsonObject {
                        put("executable", false)
                        put("lamports", 2039280)
                        put("owner", TOKEN_PROGRAM)
                        put("rentEpoch", 0)
                        put("space", 165)
                        put("data", buildJsonObject {
                            put("program", "spl-token")
                            put("space", 165)
                            put("parsed", buildJsonObject {
                                put("type", "account")
                                put("info", buildJsonObject {
                                    put("isNative", false)
                                    put("mint", acc.mint)
                                    put("owner", acc.owner)
                                    put("state", "initialized")
                                    val ui = BigDecimal.valueOf(acc.amount, acc.decimals)
                                    put("tokenAmount", buildJsonObject {
                                        put("amount", acc.amount.toString())
                                        put("decimals", acc.decimals)
                                        put("uiAmount", ui.toDouble())
                                        put("uiAmountString", ui.stripTrailingZeros().toPlainString())
                                    })
                                })
                            })
                        })
                    })
                })
            }
        })
    }

    private fun withContext(value: JsonElement) = buildJsonObject {
        put("context", buildJsonObject { put("slot", slot) })
        put("value", value)
    }

    private class RpcFailure(val code: Int, message: String) : Exception(message)

    companion object {
        const val TOKEN_PROGRAM = "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA"
    }
}
