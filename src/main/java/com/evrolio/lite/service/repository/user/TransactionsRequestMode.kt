package com.evrolio.lite.service.repository.user

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Page request of /api/getTransactions; pageNo starts at 1.
 */
@Keep
@Serializable
data class TransactionsRequestMode(
    val phoneNo: String,
    val pageNo: Int,
    val pageSize: Int,
    val listFlag: Boolean,
    val timeStamp: Long
)
