/*
 * Serializable token entry holding a symbol, an address, a balance kept as text and a status flag,
 * all with defaults.
 */
package com.evrolio.lite.service.repository.user

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TokenAccStatus(
    val symbol : String = "",
    val tokenAddr : String = "",
    val balance : String = "0.0",
    val status : Boolean = false,
)
