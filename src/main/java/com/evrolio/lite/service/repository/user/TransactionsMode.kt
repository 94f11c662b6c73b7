package com.evrolio.lite.service.repository.user

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * One page of the balance history; pageTotal is the number of pages the server holds.
 */
@Keep
@Serializable
data class TransactionsMode(
    val pageTotal: Int = 0,
    val records: List<TransactionsInfoMode> = emptyList()
)
