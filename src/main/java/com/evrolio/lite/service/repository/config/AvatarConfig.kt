/*
 * Avatar settings whose url and amount take their defaults when absent from decoded input.
 */
package com.evrolio.lite.service.repository.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AvatarConfig(
    val url: String = "",
    val amount: Int = 0
)
