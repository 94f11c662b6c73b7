/*
 * Unregisters the orientation sensor listener when the Compose effect is disposed, and does
 * nothing when the listener is null.
 */
package com.evrolio.lite.modules.map

import android.hardware.SensorManager
import androidx.compose.runtime.DisposableEffectResult

class OsmSensorDisposable(
    private val listener: OsmSensorListener?,
    private val sensorManager: SensorManager,
) : DisposableEffectResult {
    override fun dispose() {
        listener?.let { sensorManager.unregisterListener(it) }
    }
}
