/*
 * Serializable reward amounts whose fields have defaults, so absent keys decode to
 * GeodTokenRewards() and 0.0.
 */
package com.evrolio.lite.service.repository.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AirDropRewards(
    val geod: GeodTokenRewards = GeodTokenRewards(),
    val sol: Double = 0.0,
)
