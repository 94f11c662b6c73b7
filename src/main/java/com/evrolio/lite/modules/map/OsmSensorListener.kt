/*
 * Turns rotation-vector sensor readings into a compass heading in degrees. It applies that heading
 * both to the osmdroid map's rotation and to a shared Compose float state, and ignores every other
 * sensor type.
 */
package com.evrolio.lite.modules.map

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.runtime.MutableFloatState
import org.osmdroid.views.MapView

class OsmSensorListener(
    private val openStreeMap: MapView,
    private val mapOrientation: MutableFloatState,
) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
            val rotationMatrix = FloatArray(9)
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
            val adjustedMatrix = FloatArray(9)
            // Remaps the axes so that the device's Z axis takes the place of Y, the usual setup
            // for a device held upright.
            SensorManager.remapCoordinateSystem(
                rotationMatrix,
                SensorManager.AXIS_X,
                SensorManager.AXIS_Z,
                adjustedMatrix
            )

            val orientationValues = FloatArray(3)
            SensorManager.getOrientation(adjustedMatrix, orientationValues)

            var azimuth = Math.toDegrees(orientationValues[0].toDouble()).toFloat()
            // getOrientation returns azimuth in the range -π to π, so -90° becomes 270° and
            // headings stay within 0 to 360.
            if (azimuth < 0) {
                azimuth += 360f
            }
            openStreeMap.mapOrientation = azimuth
            mapOrientation.floatValue = azimuth
        }
    }

    override fun onAccuracyChanged(
        sensor: Sensor?,
        accuracy: Int,
    ) {
        // Do nothing
    }
}
