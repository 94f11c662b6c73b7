package com.evrolio.lite.service.common.base

import kotlinx.serialization.Serializable

/**
 * The backend's envelope: statusCode decides success (see isSuccess), message explains a failure.
 */
@Serializable
data class BaseResult<T>(
    val statusCode: Int,
    val message: String? = null,
    val data: T? = null
)
