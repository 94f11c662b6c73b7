/*
 * Holds a user's profile, wallet, flag, balance and token-account data as an immutable
 * serializable value; every field has a default, so decoding tolerates missing keys.
 */
package com.evrolio.lite.service.repository.user

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class UserInfoMode(
    val phoneNo: String = "",
    val userName: String? = null,
    val avatarUrl: String? = null,
    val walletAddress: String? = null,
    val airdropFlag: Boolean = false,
    val xFlag: Boolean = false,
    val discordFlag: Boolean = false,
    val balance: Map<String, String> = emptyMap(),
    val tokenAccStatus: List<TokenAccStatus> = emptyList(),
)
