package com.evrolio.lite.modules.main

import android.Manifest

/**
 * Runtime permissions the app asks for at start: location, for the fused location updates and the
 * raw GNSS measurements.
 */
fun getPermissions(): Array<String> = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION
)
