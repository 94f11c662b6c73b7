/*
 * Collects phone positioning data from two Android sources once askGoogleLocationPoint runs. Raw
 * GNSS measurements go straight to the RTK processor. Every fused location fix, including the
 * cached last one, goes through updateUIWithLocation. That method publishes the Location, derives
 * a bearing from the previous fix, hands the fix to the RTK processor and publishes a
 * LocationInfo. Callbacks arrive on the main thread, through the main executor and the main
 * looper.
 */
package com.evrolio.lite.rtk.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.GnssMeasurementsEvent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.evrolio.lite.rtk.RtkProcessorRepository
import com.evrolio.lite.rtk.mode.LocationInfo
import com.evrolio.lite.utils.LogUtils
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Location permission must already be granted when askGoogleLocationPoint runs, because the
 * missing-permission lint check is suppressed for the whole class.
 */
@SuppressLint("MissingPermission")
class PhoneLocationRepositoryImpl(
    context: Context,
    val rtkProcessorRepository: RtkProcessorRepository
): PhoneLocationRepository {

    // --- Private Mutable State Flows (Internal State Update) ---
    private val _gpsBearing = MutableStateFlow(0.0f)
    /**
     * Starts at 0.0 and changes only once two fixes give a finite bearing, so it is never null
     * despite its type.
     */
    override val gpsBearing: StateFlow<Float?> = _gpsBearing.asStateFlow()

    private val _gpsLocation = MutableStateFlow<Location?>(null)
    override val gpsLocation: StateFlow<Location?> = _gpsLocation.asStateFlow()
    /**
     * Previous fix, used only for the bearing; it stays null until the first fix.
     */
    private var lastLocation: Location? = null

    private val _phoneLocation = MutableStateFlow<LocationInfo?>(null)
    override val phoneLocation: StateFlow<LocationInfo?> = _phoneLocation.asStateFlow()

    // --- Google Fused Location Client properties (only instances) ---
    private var locationCallback: LocationCallback? = null
    val executor: Executor = ContextCompat.getMainExecutor(context)
    val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

    // --- Raw GNSS Measurement Callback (RTK Data Feed) ---
    val gnssCallback: GnssMeasurementsEvent.Callback = object : GnssMeasurementsEvent.Callback() {

        // Forwards each measurement batch to the RTK processor, turning the collection into an
        // array and passing the event's clock with it.
        override fun onGnssMeasurementsReceived(eventArgs: GnssMeasurementsEvent) {
            super.onGnssMeasurementsReceived(eventArgs)

            val clock = eventArgs.clock

            rtkProcessorRepository.processRtkData(
                rawMeasurements = eventArgs.measurements.toTypedArray(),
                gnssClock = clock
            )
        }

        // Only logs the status as readable text; an unknown code is logged with its number, and
        // nothing else reacts to it.
        override fun onStatusChanged(status: Int) {
            val statusString = when (status) {
                GnssMeasurementsEvent.Callback.STATUS_READY -> "STATUS_READY (GNSS system is ready to deliver measurements)"
                GnssMeasurementsEvent.Callback.STATUS_NOT_SUPPORTED -> "STATUS_NOT_SUPPORTED (Raw GNSS measurements are not supported on this device)"
                GnssMeasurementsEvent.Callback.STATUS_LOCATION_DISABLED -> "STATUS_LOCATION_DISABLED (Location is disabled on the device)"
                else -> "STATUS_UNKNOWN (code: $status)"
            }
            LogUtils.d("RTK_Debug  \uD83C\uDF1F gnssCallback.onStatusChanged triggered. Status: $statusString")
        }
    }


    /**
     * The executor overload of registerGnssMeasurementsCallback needs a newer API level than lint
     * assumes.
     */
    @SuppressLint("NewApi")
    override fun askGoogleLocationPoint() {

        // --- Attempt 1: Raw GNSS Measurements ---
        locationManager.registerGnssMeasurementsCallback(
            executor, gnssCallback
        )

        // --- Attempt 2: Google Fused Location ---

        // Deliver the last known location, if any
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            if (location != null) {
                // The cached fix is null when the fused provider has none; it is then skipped, and
                // the first fix comes from the update stream.
                updateUIWithLocation(location)
            }
        }

        // request constant updates
        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            500L)
            .setMinUpdateIntervalMillis(500L)
            .build()

        // Each call builds a new callback into this field, so the !! below reads a value assigned
        // just before.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // One result can batch several fixes. They are applied in order, so a bearing is
                // taken between each consecutive pair, and the last fix ends up in the flows.
                for (location in locationResult.locations) {
                    updateUIWithLocation(location)
                }
            }

            // Availability changes are ignored, and the flows keep their last values.
            override fun onLocationAvailability(locationAvailability: LocationAvailability) {}
        }

        // A 500 ms interval and a 500 ms minimum interval at high accuracy give fixes about twice
        // a second, delivered on the main looper.
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback!!,
            Looper.getMainLooper()
        )
    }

    /**
     * Helper function to update the shared StateFlows (_gpsLocation, etc.) and
     * pass the fix to the RTK processor.
     */
    private fun updateUIWithLocation(loc: Location) {
        _gpsLocation.value = loc

        // Calculate and update bearing
        lastLocation?.let { prev ->
            val bearing = prev.bearingTo(loc)
            // Example: the first fix leaves the bearing as it was because lastLocation is null,
            // and the second sets it to prev.bearingTo(loc) in degrees. Non-finite results are
            // dropped, which keeps the earlier bearing.
            if (bearing.isFinite()) {
                _gpsBearing.value = bearing
            }
        }
        // Stored after the bearing step so the next fix measures from this one.
        lastLocation = loc

        // Feed the location fix to the RTK processor
        rtkProcessorRepository.processRtkDataForFix(loc)

        // Update the raw phone location state
        _phoneLocation.value = LocationInfo(
            latitude = loc.latitude,
            longitude = loc.longitude,
            altitude = loc.altitude
        )
    }

}
