/*
 * Serializable gift pack settings; price, maxPerDay and resolution each default to zero when the
 * input omits them.
 */
package com.evrolio.lite.service.repository.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GiftPackConfig(val price: Long = 0, val maxPerDay: Long = 0, val resolution: Long = 0)
