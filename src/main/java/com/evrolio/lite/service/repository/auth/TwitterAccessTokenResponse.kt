/*
 * Serializable token response mirroring snake_case JSON keys; every field but refresh_token is
 * required when decoding.
 */
package com.evrolio.lite.service.repository.auth

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TwitterAccessTokenResponse(
    val token_type: String,
    val access_token: String,
    val expires_in: Int,
    val scope: String,
    val refresh_token: String? = null,
)
