/*
 * Wraps five POST endpoints of the user service and turns each reply into a Response, so callers
 * get Success or Failure instead of an exception in most failure cases. Every method takes the
 * same path: send the nullable request model as the body, check the HTTP status, decode the body
 * as a BaseResult envelope, then check the envelope's own statusCode. Failures are split three
 * ways: a non-2xx HTTP reply carries the raw body text, a failing envelope carries its message and
 * code, and thrown exceptions are logged and mapped in the catch block. The class keeps no state
 * beyond the shared HttpClient, so the calls may run in any order.
 */
package com.evrolio.lite.service.repository.user

import com.evrolio.lite.service.common.base.BaseResult
import com.evrolio.lite.service.common.base.Response.Failure
import com.evrolio.lite.service.common.base.Response.Success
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
import kotlin.text.Charsets

/**
 * Paths such as /api/getUserInfo carry no host, so the host and the serializer used by setBody and
 * body() come from how the injected HttpClient was built.
 */
class UserNetworkSource(private val httpClient: HttpClient) {

    /**
     * 获取用户信息
     */
    suspend fun geUserInfo(mode: PhoneNoMode?): Response<UserInfoMode> =
        try {
            // A connection failure thrown by this call is caught below rather than escaping to the
            // caller.
            val httpResponse: HttpResponse = httpClient.post("/api/getUserInfo") {
                setBody(mode)
            }
            // Ktor's isSuccess accepts statuses 200 to 299; for example, a 404 or 500 skips
            // decoding and goes to the else branch.
            if (httpResponse.status.isSuccess()) {
                // If the body does not match the envelope's shape, decoding throws, and the catch
                // block below returns Failure(throwable).
                val result: BaseResult<UserInfoMode?> = httpResponse.body()
                (if (result.statusCode.isSuccess()) {
                    // A 2xx reply can still fail at the application level, so data is wrapped in
                    // Success only after the envelope's statusCode also passes.
                    Success(result.data)
                } else {
                    LogUtils.e("数据解析错误->")
                    // Keeps the server's message and statusCode so callers can tell application
                    // errors apart from transport errors.
                    Failure(message = result.message, code = result.statusCode)
                })
            } else {
                LogUtils.e("数据解析错误->${httpResponse.request.url}")
                // The error body is read whole and decoded as UTF-8 text rather than as a
                // BaseResult, so the message is the server's raw reply.
                Failure(message = String(httpResponse.readRawBytes(), Charsets.UTF_8))
            }
        } catch (throwable: Throwable) {
            // Every exception is logged before it is classified, including the Error and
            // cancellation cases that are rethrown.
            ComposeUiHelpers.logError("异常抛出->", throwable, LogUtils)
            when (throwable) {
               is ConnectException -> {
                   // Connection failures are matched first and get a fixed user-facing message
                   // instead of the exception.
                   Failure(message = "Network abnormality, please check the network connection")
               }
               else -> {
                   // Because the try catches Throwable, JVM Errors such as OutOfMemoryError are
                   // rethrown here rather than wrapped.
                   if (throwable is Error) throw throwable
                   // On the JVM, coroutine cancellation is this exception type; turning it into a
                   // Failure would let a cancelled caller keep running.
                   if (throwable is CancellationException) throw throwable
                   // Anything else, such as a decoding error or a timeout, becomes a Failure that
                   // carries the throwable.
                   Failure(throwable = throwable)
               }
           }
        }

    /**
     * 获取账户交易记录信息
     */
    suspend fun getTransactions(mode: TransactionsRequestMode?): Response<TransactionsMode> =
        try {
            // Same flow as geUserInfo, except that the envelope's data is declared as a non-null
            // TransactionsMode.
            val httpResponse: HttpResponse = httpClient.post("/api/getTransactions") {
                setBody(mode)
            }
            if (httpResponse.status.isSuccess()) {
                val result: BaseResult<TransactionsMode> = httpResponse.body()
                (if (result.statusCode.isSuccess()) {
                    Success(result.data)
                } else {
                    LogUtils.e("数据解析错误->")
                    Failure(message = result.message, code = result.statusCode)
                })
            } else {
                LogUtils.e("数据解析错误->${httpResponse.request.url}")
                Failure(message = String(httpResponse.readRawBytes(), Charsets.UTF_8))
            }
        } catch (throwable: Throwable) {
            ComposeUiHelpers.logError("异常抛出->", throwable, LogUtils)
            when (throwable) {
               is ConnectException -> {
                   Failure(message = "Network abnormality, please check the network connection")
               }
               else -> {
                   if (throwable is Error) throw throwable
                   if (throwable is CancellationException) throw throwable
                   Failure(throwable = throwable)
               }
           }
        }

    /**
     * 更新用户信息
     */
    suspend fun setUserInfo(mode: UserBasicInfoMode?): Response<String> =
        try {
            // On success, this returns the envelope's data as a String; its content is whatever
            // the server sends.
            val httpResponse: HttpResponse = httpClient.post("/api/setUserInfo") {
                setBody(mode)
            }
            if (httpResponse.status.isSuccess()) {
                val result: BaseResult<String> = httpResponse.body()
                (if (result.statusCode.isSuccess()) {
                    Success(result.data)
                } else {
                    LogUtils.e("数据解析错误->")
                    Failure(message = result.message, code = result.statusCode)
                })
            } else {
                LogUtils.e("数据解析错误->${httpResponse.request.url}")
                Failure(message = String(httpResponse.readRawBytes(), Charsets.UTF_8))
            }
        } catch (throwable: Throwable) {
            ComposeUiHelpers.logError("异常抛出->", throwable, LogUtils)
            when (throwable) {
               is ConnectException -> {
                   Failure(message = "Network abnormality, please check the network connection")
               }
               else -> {
                   if (throwable is Error) throw throwable
                   if (throwable is CancellationException) throw throwable
                   Failure(throwable = throwable)
               }
           }
        }

    /**
     * 用户充值
     */
    suspend fun userTopUp(mode: TransactionsHashMode?): Response<String> =
        try {
            // The path is /api/recharge even though the method is named userTopUp, so match server
            // logs by path.
            val httpResponse: HttpResponse = httpClient.post("/api/recharge") {
                setBody(mode)
            }
            if (httpResponse.status.isSuccess()) {
                val result: BaseResult<String> = httpResponse.body()
                (if (result.statusCode.isSuccess()) {
                    Success(result.data)
                } else {
                    LogUtils.e("数据解析错误->")
                    Failure(message = result.message, code = result.statusCode)
                })
            } else {
                LogUtils.e("数据解析错误->${httpResponse.request.url}")
                Failure(message = String(httpResponse.readRawBytes(), Charsets.UTF_8))
            }
        } catch (throwable: Throwable) {
            ComposeUiHelpers.logError("异常抛出->", throwable, LogUtils)
            when (throwable) {
               is ConnectException -> {
                   Failure(message = "Network abnormality, please check the network connection")
               }
               else -> {
                   if (throwable is Error) throw throwable
                   if (throwable is CancellationException) throw throwable
                   Failure(throwable = throwable)
               }
           }
        }

    /**
     * 用户提现
     */
    suspend fun withdraw(mode: WithdrawMode?): Response<String> =
        try {
            // Same flow as the methods above; only the path and the request model differ.
            val httpResponse: HttpResponse = httpClient.post("/api/withdraw") {
                setBody(mode)
            }
            if (httpResponse.status.isSuccess()) {
                val result: BaseResult<String> = httpResponse.body()
                (if (result.statusCode.isSuccess()) {
                    Success(result.data)
                } else {
                    LogUtils.e("数据解析错误->")
                    Failure(message = result.message, code = result.statusCode)
                })
            } else {
                LogUtils.e("数据解析错误->${httpResponse.request.url}")
                // As in the other methods, this reads the body after a non-2xx status, and a
                // failure while reading it is caught below.
                Failure(message = String(httpResponse.readRawBytes(), Charsets.UTF_8))
            }
        } catch (throwable: Throwable) {
            ComposeUiHelpers.logError("异常抛出->", throwable, LogUtils)
            when (throwable) {
               is ConnectException -> {
                   Failure(message = "Network abnormality, please check the network connection")
               }
               else -> {
                   if (throwable is Error) throw throwable
                   if (throwable is CancellationException) throw throwable
                   Failure(throwable = throwable)
               }
           }
        }

    /**
     * The companion object is empty and holds no shared state.
     */
    companion object {
    }
}
