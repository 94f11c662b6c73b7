// Replacement for rpc-core's Rpc20Driver and HttpNetworkDriver (JSON-RPC 2.0 over an app-given HTTP driver), which no registry here serves.
package com.solana.networking

import com.solana.rpccore.JsonRpc20Request
import com.solana.rpccore.Rpc20Response
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

interface HttpRequest {
    val url: String
    val method: String
    val properties: Map<String, String>
    val body: String?
}

interface HttpNetworkDriver {
    suspend fun makeHttpRequest(request: HttpRequest): String
}

class Rpc20Driver(private val url: String, private val httpDriver: HttpNetworkDriver) {
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

    /** POSTs the request as JSON to the node and decodes the reply's result with [resultSerializer]. */
    suspend fun <R> makeRequest(request: JsonRpc20Request, resultSerializer: KSerializer<R>): Rpc20Response<R> {
        val body = json.encodeToString(JsonRpc20Request.serializer(), request)
        val reply = httpDriver.makeHttpRequest(object : HttpRequest {
            override val url = this@Rpc20Driver.url
            override val method = "POST"
            override val properties = mapOf("Content-Type" to "application/json; charset=utf-8")
            override val body = body
        })
        return json.decodeFromString(Rpc20Response.serializer(resultSerializer), reply)
    }
}
