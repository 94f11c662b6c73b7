/*
 * Fetches the app configuration with one POST and turns every outcome into a Response rather than
 * letting it escape. Success needs two checks in sequence: the HTTP status must be 2xx, and then
 * the statusCode inside the decoded BaseResult envelope must pass isSuccess. Thrown exceptions are
 * caught and mapped to Failure, except JVM Errors and cancellation, which are rethrown.
 */
package com.evrolio.lite.service.repository.config

import com.evrolio.lite.service.common.base.BaseRequestMode
import com.evrolio.lite.service.common.base.BaseResult
import com.evrolio.lite.service.common.base.Response
import com.evrolio.lite.service.common.base.Response.Failure
import com.evrolio.lite.service.common.base.Response.Success
import com.evrolio.lite.service.common.isSuccess
import com.evrolio.lite.utils.LogUtils
import app.ui.compose.ComposeUiHelpers
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.readRawBytes
import io.ktor.client.statement.request
import io.ktor.http.isSuccess
import java.net.ConnectException
import java.util.concurrent.CancellationException
import kotlin.text.Charsets

class ConfigNetworkSource(private val httpClient: HttpClient) {
    suspend fun baseConfig(): Response<AppConfigInfo?> {
        return try {
            // The timestamp is in Unix seconds: 1700000000123 ms divided by 1000 gives 1700000000.
            val body = BaseRequestMode(System.currentTimeMillis() / 1000)
            val httpResponse = httpClient.post("/api/getAppConfig") {
                setBody(body)
            }

            when {
                httpResponse.status.isSuccess() -> {
                    val result = httpResponse.call.body<BaseResult<AppConfigInfo>>()
                    // A 2xx reply can still be refused by the server, and only the envelope
                    // statusCode decides. A null data field passes through as a Success holding
                    // null.
                    when (result.statusCode.isSuccess()) {
                        true -> Success<AppConfigInfo?>(data = result.data)
                        else -> {
                            LogUtils.e("数据解析错误->")
                            Failure<AppConfigInfo?>(message = result.message, code = result.statusCode)
                        }
                    }
                }

                else -> {
                    LogUtils.e("数据解析错误->${httpResponse.request.url}")
                    // A non-2xx reply yields a Failure without a code, with the raw body decoded
                    // as UTF-8 as its message.
                    Failure<AppConfigInfo?>(
                        message = httpResponse.readRawBytes().toString(charset = Charsets.UTF_8)
                    )
                }
            }
        } catch (e: Throwable) {
            ComposeUiHelpers.logError("异常抛出->", e, LogUtils)
            // Logging runs before this branch, so rethrown throwables are logged too. Rethrowing
            // cancellation lets coroutine cancellation propagate instead of becoming a Failure.
            when (e) {
                is ConnectException -> {
                    Failure<AppConfigInfo?>(message = "Network abnormality, please check the network connection")
                }

                is Error, is CancellationException -> throw e

                else -> Failure<AppConfigInfo?>(throwable = e)
            }
        }
    }

    companion object
}
