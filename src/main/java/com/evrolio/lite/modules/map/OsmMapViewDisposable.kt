/*
 * Pauses the wrapped osmdroid map view when the Compose effect that owns it is disposed.
 */
package com.evrolio.lite.modules.map

import androidx.compose.runtime.DisposableEffectResult
import org.osmdroid.views.MapView

class OsmMapViewDisposable(private val openStreeMap: MapView) : DisposableEffectResult {
    override fun dispose() {
        openStreeMap.onPause()
    }
}
