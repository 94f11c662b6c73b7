package com.evrolio.lite.service.common.base

import kotlinx.serialization.Serializable

/**
 * The body of the requests that send nothing but the time, in epoch seconds.
 */
@Serializable
data class BaseRequestMode(val timestamp: Long)
