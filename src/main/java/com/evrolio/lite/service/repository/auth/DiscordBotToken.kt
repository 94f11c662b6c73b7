/*
 * Serializable holder for a single access_token string, keyed as in JSON.
 */
package com.evrolio.lite.service.repository.auth

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DiscordBotToken(
    val access_token: String,
)
