package com.evrolio.lite.service.repository.auth

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The X current-user reply: the user sits under "data".
 */
@Keep
@Serializable
data class TwitterUserResponse(
    val data: AuthUserInfo,
)
