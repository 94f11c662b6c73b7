package com.evrolio.lite.rtk.mode

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The device movement path, oldest stretch first.
 */
@Keep
@Serializable
data class MovementLocationPointsList(
    val movementLocationPoints: List<MovementLocationPoints> = emptyList()
)
