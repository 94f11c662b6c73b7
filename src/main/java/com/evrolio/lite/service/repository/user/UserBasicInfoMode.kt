/*
 * Immutable, serializable user profile record; the string fields default to empty, and only
 * timestamp must be supplied.
 */
package com.evrolio.lite.service.repository.user

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class UserBasicInfoMode(
    val phoneNo: String = "",
    val userName: String = "",
    val avatarUrl: String = "",
    val walletAddress: String = "",
    val timestamp: Long,
)
