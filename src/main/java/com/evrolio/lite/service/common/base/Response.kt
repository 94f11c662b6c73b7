package com.evrolio.lite.service.common.base

/**
 * What every network source returns. A Failure carries the text the repositories show and, when the
 * server answered, the envelope's statusCode as erorCode.
 */
sealed class Response<out T> {
    class Success<T>(val data: T?) : Response<T>()

    class Failure<T>(message: String? = null, code: Int? = null, throwable: Throwable? = null) : Response<T>() {
        val message: String? = message ?: throwable?.message ?: throwable?.toString()
        val erorCode: Int? = code
    }
}
