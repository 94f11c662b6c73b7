/*
 * Serializable reward settings; when the input omits them, airDropRewards becomes a default
 * AirDropRewards() and xRewards and discordRewards each become 25.
 */
package com.evrolio.lite.service.repository.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RewardConfig(
    val airDropRewards: AirDropRewards = AirDropRewards(),
    val xRewards: Int = 25,
    val discordRewards: Int = 25,
)
