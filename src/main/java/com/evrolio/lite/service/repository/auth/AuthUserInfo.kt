/*
 * Serializable user record; missing name or username decode as empty strings.
 */
package com.evrolio.lite.service.repository.auth

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AuthUserInfo(
    val id: String,
    val name: String = "",
    val username: String = "",
)
