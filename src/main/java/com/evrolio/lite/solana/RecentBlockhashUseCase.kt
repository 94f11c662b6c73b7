/*
 * Sends one JSON-RPC 2.0 getLatestBlockhash call through Rpc20Driver over a new KtorHttpDriver,
 * decodes the reply into the private BlockhashResult and returns only the blockhash string; an RPC
 * error becomes an IllegalStateException.
 */
package com.evrolio.lite.solana

import android.net.Uri
import com.evrolio.lite.service.common.KtorHttpDriver
import com.solana.networking.Rpc20Driver
import com.solana.rpccore.JsonRpc20Request
import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject

/**
 * Latest blockhash of the cluster at rpcUri (getLatestBlockhash), for a transaction's message.
 */
object RecentBlockhashUseCase {

    /**
     * Mirrors the result shape value.blockhash plus value.lastValidBlockHeight; the height
     * defaults to 0, so a reply without it still decodes.
     */
    @Serializable
    private data class BlockhashResult(val value: Blockhash) {
        @Serializable
        data class Blockhash(val blockhash: String, val lastValidBlockHeight: Long = 0)
    }

    suspend operator fun invoke(rpcUri: Uri, commitment: String = "confirmed"): String {
        val response = Rpc20Driver(rpcUri.toString(), KtorHttpDriver()).makeRequest(
            JsonRpc20Request(
                "getLatestBlockhash",
                buildJsonArray {
                    // params holds one config object, by default {"commitment":"confirmed"}.
                    add(buildJsonObject { put("commitment", JsonPrimitive(commitment)) })
                },
                id = UUID.randomUUID().toString()
            ),
            BlockhashResult.serializer()
        )
        response.error?.let { throw IllegalStateException("getLatestBlockhash failed: ${it.code}, ${it.message}") }
        // With no error, result is taken as present; !! throws NullPointerException if it is not.
        return response.result!!.value.blockhash
    }
}
