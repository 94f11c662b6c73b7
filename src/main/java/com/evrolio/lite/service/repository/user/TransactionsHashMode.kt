/*
 * Serializable record of a phone number, a signature and a Long timestamp; @Keep stops shrinkers
 * from removing it.
 */
package com.evrolio.lite.service.repository.user

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TransactionsHashMode(
    val phoneNo: String,
    val signature: String,
    val timestamp: Long,
)
