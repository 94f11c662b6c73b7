/*
 * Sends POST requests for gift packs and chests and turns each reply into a Response value instead
 * of letting ordinary failures escape as exceptions. Each method posts its request object as the
 * body through the injected HttpClient, then checks the HTTP status, decodes a BaseResult envelope
 * and checks the envelope's own status code. The result is Response.Success with the envelope's
 * data, or a Response.Failure with a message, code or throwable. Error and CancellationException
 * are rethrown, so callers must still handle those. The class keeps no state beyond the client, so
 * the methods need no call order.
 */
package com.evrolio.lite.service.repository.gift

import com.evrolio.lite.service.common.isSuccess
import com.evrolio.lite.service.common.base.BaseResult
import com.evrolio.lite.service.common.base.Response
import com.evrolio.lite.utils.LogUtils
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
import app.ui.compose.ComposeUiHelpers

/**
 * The paths are relative, so the HttpClient must be set up with a base URL and a content converter
 * for the request types and BaseResult. Without a converter, setBody and body() throw, and the
 * catch block turns that into Failure(throwable).
 */
class GiftPackNetworkSource(private val httpClient: HttpClient) {

    /**
     * 创建礼物包
     */
    suspend fun createGiftPack(
        requestMode: CreateGifePackRequestMode?,
    ): Response<Boolean?> {
        // try is used as an expression, so whichever value the try or catch branch produces is
        // what the method returns.
        return try {
            val response: HttpResponse = httpClient.post("/api/createGiftPack") {
                // A null request is sent as NullBody
                setBody(requestMode)
            }

            // Success is checked at two levels. Ktor's check accepts only 2xx statuses, and the
            // project's isSuccess extension then checks the envelope's statusCode. For example,
            // HTTP 200 with a failing envelope code goes to the inner else, while HTTP 500 goes to
            // the outer else and its body is never decoded.
            if (response.status.isSuccess()) {
                // The declared type argument tells the converter what to decode; here data is read
                // as Boolean although the method returns Response<Boolean?>.
                val result: BaseResult<Boolean> = response.body()

                when {
                    result.statusCode.isSuccess() ->
                        Response.Success(result.data)

                    else -> {
                        LogUtils.e("数据解析错误->")
                        // The server's message and code are passed on, so callers can tell
                        // business failures from transport failures, which carry no code.
                        Response.Failure(message = result.message, code = result.statusCode)
                    }
                }
            } else {
                // Non-2xx replies are logged with the request URL so the failing endpoint shows in
                // the log.
                LogUtils.e("数据解析错误->${response.request.url}")
                // The raw reply body, decoded as UTF-8 by Kotlin's String constructor, becomes the
                // failure message. An exception while reading it is still caught by the catch
                // block below.
                Response.Failure(message = String(response.readRawBytes()))
            }
        } catch (e: Throwable) {
            // Logging runs before the exception is classified, so rethrown errors and
            // cancellations are logged as well.
            ComposeUiHelpers.logError("异常抛出->", e, LogUtils)
            // A ConnectException becomes a fixed message without the throwable, and other
            // exceptions keep their throwable. Error and CancellationException are rethrown;
            // kotlinx's CancellationException is this same java.util.concurrent type, so coroutine
            // cancellation propagates instead of being reported as a failed request.
            when (e) {
                is ConnectException -> {
                    Response.Failure(message = "Network abnormality, please check the network connection")
                }

                is Error -> throw e

                is CancellationException -> throw e

                else -> Response.Failure(throwable = e)
            }
        }
    }

    /**
     * 抢礼物包
     */
    suspend fun robGiftPack(requestMode: GifePackRequestMode?): Response<String?> {
        return try {
            // Same flow as createGiftPack, posted to the claim path; only the request type and
            // decoded data type differ.
            val response: HttpResponse = httpClient.post("/api/claimGiftPack") {
                setBody(requestMode)
            }

            if (response.status.isSuccess()) {
                // The data type argument is nullable here, so a Success can carry a null String
                // when the envelope has no value.
                val result: BaseResult<String?> = response.body()

                when {
                    result.statusCode.isSuccess() ->
                        Response.Success(result.data)

                    else -> {
                        LogUtils.e("数据解析错误->")
                        Response.Failure(message = result.message, code = result.statusCode)
                    }
                }
            } else {
                LogUtils.e("数据解析错误->${response.request.url}")
                Response.Failure(message = String(response.readRawBytes()))
            }
        } catch (e: Throwable) {
            ComposeUiHelpers.logError("异常抛出->", e, LogUtils)
            when (e) {
                is ConnectException -> {
                    Response.Failure(message = "Network abnormality, please check the network connection")
                }

                is Error -> throw e

                is CancellationException -> throw e

                else -> Response.Failure(throwable = e)
            }
        }
    }

    /**
     * 领取首支礼物
     */
    suspend fun claimFirstGiftPack(requestMode: GifePackRequestMode?): Response<Boolean?> {
        return try {
            // Same flow again; the decoded data is Boolean, and failures are reported exactly as
            // in createGiftPack.
            val response: HttpResponse = httpClient.post("/api/claimFirstGiftPack") {
                setBody(requestMode)
            }

            if (response.status.isSuccess()) {
                val result: BaseResult<Boolean> = response.body()

                when {
                    result.statusCode.isSuccess() ->
                        Response.Success(result.data)

                    else -> {
                        LogUtils.e("数据解析错误->")
                        Response.Failure(message = result.message, code = result.statusCode)
                    }
                }
            } else {
                LogUtils.e("数据解析错误->${response.request.url}")
                Response.Failure(message = String(response.readRawBytes()))
            }
        } catch (e: Throwable) {
            ComposeUiHelpers.logError("异常抛出->", e, LogUtils)
            when (e) {
                is ConnectException -> {
                    Response.Failure(message = "Network abnormality, please check the network connection")
                }

                is Error -> throw e

                is CancellationException -> throw e

                else -> Response.Failure(throwable = e)
            }
        }
    }

    /**
     * 首支礼物创建
     */
    suspend fun createFirstGiftPack(requestMode: CreateGifePackFirstMode?): Response<Boolean?> {
        return try {
            // Takes its own request type, but the status checks and exception handling match the
            // other methods.
            val response: HttpResponse = httpClient.post("/api/createFirstGiftPack") {
                setBody(requestMode)
            }

            if (response.status.isSuccess()) {
                val result: BaseResult<Boolean> = response.body()

                when {
                    result.statusCode.isSuccess() ->
                        Response.Success(result.data)

                    else -> {
                        LogUtils.e("数据解析错误->")
                        Response.Failure(message = result.message, code = result.statusCode)
                    }
                }
            } else {
                LogUtils.e("数据解析错误->${response.request.url}")
                Response.Failure(message = String(response.readRawBytes()))
            }
        } catch (e: Throwable) {
            ComposeUiHelpers.logError("异常抛出->", e, LogUtils)
            when (e) {
                is ConnectException -> {
                    Response.Failure(message = "Network abnormality, please check the network connection")
                }

                is Error -> throw e

                is CancellationException -> throw e

                else -> Response.Failure(throwable = e)
            }
        }
    }

    /**
     * 获取礼物列表
     */
    suspend fun getGiftPackList(requestMode: CoordinatesRequestMode?): Response<GiftPackMode?> {
        return try {
            // Despite the name, the body is a coordinates request object, which is posted like
            // every other request body.
            val response: HttpResponse = httpClient.post("/api/getGiftPackList") {
                setBody(requestMode)
            }

            if (response.status.isSuccess()) {
                // The whole data object is decoded as a single GiftPackMode rather than a list.
                val result: BaseResult<GiftPackMode> = response.body()

                when {
                    result.statusCode.isSuccess() ->
                        Response.Success(result.data)

                    else -> {
                        LogUtils.e("数据解析错误->")
                        Response.Failure(message = result.message, code = result.statusCode)
                    }
                }
            } else {
                LogUtils.e("数据解析错误->${response.request.url}")
                Response.Failure(message = String(response.readRawBytes()))
            }
        } catch (e: Throwable) {
            ComposeUiHelpers.logError("异常抛出->", e, LogUtils)
            when (e) {
                is ConnectException -> {
                    Response.Failure(message = "Network abnormality, please check the network connection")
                }

                is Error -> throw e

                is CancellationException -> throw e

                else -> Response.Failure(throwable = e)
            }
        }
    }

    /**
     * 挖宝箱
     */
    suspend fun digChest(requestMode: DigChestRequestMode?): Response<Map<String, String>?> {
        return try {
            val response: HttpResponse = httpClient.post("/api/digChest") {
                setBody(requestMode)
            }

            if (response.status.isSuccess()) {
                // Decoding into Map<String, String> needs every value in the data object to be a
                // string for the converter to accept it; otherwise the converter's exception lands
                // in the catch block and comes back as Failure(throwable).
                val result: BaseResult<Map<String, String>?> = response.body()

                when {
                    result.statusCode.isSuccess() ->
                        Response.Success(result.data)

                    else -> {
                        LogUtils.e("数据解析错误->")
                        Response.Failure(message = result.message, code = result.statusCode)
                    }
                }
            } else {
                LogUtils.e("数据解析错误->${response.request.url}")
                Response.Failure(message = String(response.readRawBytes()))
            }
        } catch (e: Throwable) {
            ComposeUiHelpers.logError("异常抛出->", e, LogUtils)
            when (e) {
                is ConnectException -> {
                    Response.Failure(message = "Network abnormality, please check the network connection")
                }

                is Error -> throw e

                is CancellationException -> throw e

                else -> Response.Failure(throwable = e)
            }
        }
    }

    /**
     * 获取首支礼物列表
     */
    suspend fun getFirstGiftPackList(requestMode: QueryGifePackFirstMode?): Response<List<GiftPackInfoMode>?> {
        return try {
            val response: HttpResponse = httpClient.post("/api/getFirstGiftPackList") {
                setBody(requestMode)
            }

            if (response.status.isSuccess()) {
                // The list and its elements are decoded together, so one malformed element fails
                // the whole call through the catch block rather than being skipped.
                val result: BaseResult<List<GiftPackInfoMode>?> = response.body()

                when {
                    result.statusCode.isSuccess() ->
                        Response.Success(result.data)

                    else -> {
                        LogUtils.e("数据解析错误->")
                        Response.Failure(message = result.message, code = result.statusCode)
                    }
                }
            } else {
                // As in the other methods, the non-2xx branch logs only the URL; the status code
                // itself does not appear in the returned Failure.
                LogUtils.e("数据解析错误->${response.request.url}")
                Response.Failure(message = String(response.readRawBytes()))
            }
        } catch (e: Throwable) {
            ComposeUiHelpers.logError("异常抛出->", e, LogUtils)
            when (e) {
                is ConnectException -> {
                    // The fixed connection message replaces the exception, so callers cannot tell
                    // a refused connection from other ConnectException causes.
                    Response.Failure(message = "Network abnormality, please check the network connection")
                }

                is Error -> throw e

                is CancellationException -> throw e

                else -> Response.Failure(throwable = e)
            }
        }
    }

    /**
     * The companion object is declared without members, so it holds no shared state or constants
     * for the methods above.
     */
    companion object
}
