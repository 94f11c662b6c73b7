/*
 * Posts leaderboard queries to relative API paths through the injected Ktor client and turns most
 * outcomes into a Response value rather than an exception. Both methods follow one path: check the
 * HTTP status, decode a BaseResult envelope, check its statusCode with isSuccess, then return
 * Success with the envelope's data or Failure. Connection failures get a fixed message, Errors and
 * cancellation are rethrown, and any other throwable is wrapped in Failure.
 */
package com.evrolio.lite.service.repository.leaderboard

import com.evrolio.lite.service.common.base.BaseResult
import com.evrolio.lite.service.common.base.Response
import com.evrolio.lite.service.common.isSuccess
import com.evrolio.lite.utils.LogUtils
import app.ui.compose.ComposeUiHelpers
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readRawBytes
import io.ktor.client.statement.request
import io.ktor.http.isSuccess
import java.net.ConnectException
import java.util.concurrent.CancellationException

class LeaderboardNetworkSource(private val httpClient : HttpClient) {

    suspend fun getLeaderboard(request: LeaderboardResponse?): Response<List<LeaderboardMode>> {
        return try {
            val httpResponse: HttpResponse = httpClient.post(
                urlString = "/api/getLeaderboard",
            ) {
                // The request is sent as given, so a null argument is still passed to setBody.
                setBody(request)
            }
            if (httpResponse.status.isSuccess()) {
                val result: BaseResult<List<LeaderboardMode>?> = httpResponse.body()
                // A 2xx HTTP reply can still carry an application-level failure, so the envelope's
                // own statusCode decides the result.
                if (isSuccess(result.statusCode)){
                    Response.Success(result.data)
                }else{
                    LogUtils.e("数据解析错误->")
                    // The server's message and statusCode are passed on so callers can tell
                    // application failures apart.
                    Response.Failure(message = result.message , code = result.statusCode)
                }
            } else {
                // HTTP error: the raw response body becomes the failure message
                LogUtils.e("数据解析错误->" + httpResponse.request.url)
                // The body is read as raw bytes rather than decoded, since an error reply may not
                // match the BaseResult shape.
                Response.Failure(message = String(httpResponse.readRawBytes(), Charsets.UTF_8))
            }
        } catch (e: Throwable) {
            ComposeUiHelpers.logError("异常抛出->" , e , LogUtils)
            // The early return gives a readable message for an unreachable host instead of the raw
            // exception.
            if (e is ConnectException) {
                return Response.Failure(message = "Network abnormality, please check the network connection")
            } else if (e is Error || e is CancellationException) {
                throw e
            }
            // Any remaining exception, such as a decoding failure, is kept as the Failure's
            // throwable.
            Response.Failure(throwable = e)
        }
    }

    /**
     * Same flow as getLeaderboard, but the envelope holds a single LeaderboardMode.
     */
    suspend fun getUserRanking(request : UserRankingResponse?) : Response<LeaderboardMode>{
        return try {
            val httpResponse: HttpResponse = httpClient.post(
                urlString = "/api/getUserRanking",
            ) {
                setBody(request)
            }
            if (httpResponse.status.isSuccess()) {
                val result : BaseResult<LeaderboardMode?> = httpResponse.body()
                if (isSuccess(result.statusCode)){
                    Response.Success(result.data)
                }else{
                    LogUtils.e("数据解析错误->")
                    Response.Failure(message = result.message , code = result.statusCode)
                }
            } else {
                // HTTP error: the raw response body becomes the failure message
                LogUtils.e("数据解析错误->" + httpResponse.request.url)
                Response.Failure(message = String(httpResponse.readRawBytes(), Charsets.UTF_8))
            }
        } catch (e: Throwable) {
            ComposeUiHelpers.logError("异常抛出->" , e , LogUtils)
            if (e is ConnectException) {
                return Response.Failure(message = "Network abnormality, please check the network connection")
            } else if (e is Error || e is CancellationException) {
                throw e
            }
            Response.Failure(throwable = e)
        }
    }

    companion object
}
