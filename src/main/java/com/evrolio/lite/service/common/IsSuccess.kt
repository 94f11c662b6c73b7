package com.evrolio.lite.service.common

/**
 * The backend's success code in BaseResult.statusCode.
 */
const val SUCCESS_CODE = 200

fun Int.isSuccess(): Boolean = this == SUCCESS_CODE

@JvmName("isSuccessCode")
fun isSuccess(statusCode: Int): Boolean = statusCode.isSuccess()
