/*
 * Settings decoded with kotlinx.serialization; each of the three string fields defaults to empty
 * when absent.
 */
package com.evrolio.lite.service.repository.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TxConfConfig(
    val solanaRpc  : String = "",
    val geodMint   : String = "",
    val to         : String = ""
)
