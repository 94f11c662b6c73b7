/*
 * Fetches the campaign list from the backend and turns each outcome into a Response instead of
 * throwing. The request is a POST whose body carries a timestamp. A reply counts as a success only
 * when both the HTTP status and the statusCode inside the BaseResult envelope pass their checks.
 * Any other reply becomes a Failure.
 */
package com.evrolio.lite.service.repository.campaign

import com.evrolio.lite.service.common.base.BaseRequestMode
import com.evrolio.lite.service.common.base.BaseResult
import com.evrolio.lite.service.common.base.Response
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

class CampaignNetworkSource(private val httpClient: HttpClient) {

    suspend fun getCampaignList(): Response<List<CampaignInfo>> {
        try {
            return httpClient.post("/api/getCampaignList") {
                // The body carries the current time in whole seconds, so 1700000000999 ms is sent
                // as 1700000000.
                setBody(BaseRequestMode(System.currentTimeMillis() / 1000))
            }.run {
                if (status.isSuccess()) {
                    val result = body<BaseResult<List<CampaignInfo>>>()
                    // The HTTP call can succeed while the envelope's own statusCode reports an
                    // error, so that code and its message are passed on.
                    if (result.statusCode.isSuccess()) {
                        Response.Success(result.data)
                    } else {
                        LogUtils.e("数据解析错误->")
                        Response.Failure(message = result.message, code = result.statusCode)
                    }
                } else {
                    LogUtils.e("数据解析错误->${request.url}")
                    // A non-success body may not parse as BaseResult, so its raw text becomes the
                    // failure message.
                    val message = readRawBytes().toString(Charsets.UTF_8)
                    Response.Failure(message = message)
                }
            }
        } catch (e: Throwable) {
            ComposeUiHelpers.logError("异常抛出->", e, LogUtils)
            // Cancellation is rethrown so coroutine cancellation still works, and JVM Errors are
            // rethrown too. A connection failure gets a fixed message, and any other exception is
            // wrapped as the Failure's throwable.
            return when (e) {
                is ConnectException -> Response.Failure(message = "Network abnormality, please check the network connection")
                is CancellationException, is Error -> throw e
                else ->
                    Response.Failure(
                        throwable = e,
                    )
            }
        }
    }

    companion object
}
