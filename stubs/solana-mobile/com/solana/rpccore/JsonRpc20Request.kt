// Replacement for rpc-core's JSON-RPC 2.0 request, response and error types, which no registry here serves.
package com.solana.rpccore

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
class JsonRpc20Request(
    val method: String,
    val params: JsonElement? = null,
    val id: String,
) {
    val jsonrpc: String = "2.0"
}

@Serializable
class RpcError(val code: Int, val message: String)

@Serializable
class Rpc20Response<R>(
    val result: R? = null,
    val error: RpcError? = null,
    val id: String? = null,
)
