package com.evrolio.lite.service.common

import com.solana.networking.HttpNetworkDriver
import com.solana.networking.HttpRequest
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

/**
 * Carries the Solana RPC driver's requests over Ktor and returns the reply text. One client is
 * shared by every driver, since a new driver is made per RPC call.
 */
class KtorHttpDriver(private val httpClient: HttpClient = rpcHttpClient) : HttpNetworkDriver {

    override suspend fun makeHttpRequest(request: HttpRequest): String =
        httpClient.request(request.url) {
            method = HttpMethod.parse(request.method)
            request.properties.forEach { (key, value) ->
                // Ktor sets the content type from the body, not from a plain header.
                if (key.equals(HttpHeaders.ContentType, ignoreCase = true)) {
                    contentType(ContentType.parse(value))
                } else {
                    header(key, value)
                }
            }
            request.body?.let { setBody(it) }
        }.bodyAsText()

    private companion object {
        val rpcHttpClient by lazy { HttpClient(OkHttp) }
    }
}
