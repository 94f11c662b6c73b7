package com.evrolio.lite.service.repository.user

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Withdraw request; hashes holds the symbols of the tokens to send to the user's wallet.
 */
@Keep
@Serializable
data class WithdrawMode(
    val phoneNo: String,
    val hashes: List<String>,
    val timeStamp: Long
)
