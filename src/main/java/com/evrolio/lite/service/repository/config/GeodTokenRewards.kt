/*
 * Serializable token reward amounts; a missing onChain or offChain field falls back to 0.05 or
 * 20.0.
 */
package com.evrolio.lite.service.repository.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GeodTokenRewards(val onChain: Double = 0.05, val offChain: Double = 20.0)
