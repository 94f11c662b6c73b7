/*
 * Token description for kotlinx.serialization; mint may be null, and decodes as empty when absent.
 */
package com.evrolio.lite.service.repository.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TokenConfig(
    val symbol   : String,
    val name     : String,
    val decimals : Long,
    val mint     : String? = "",
    val image    : String
)
