package com.evrolio.lite.rtk.mode

/**
 * Position quality. From a GGA sentence: 1 is GPS, 4 RTK_FIX, 5 RTK_FLOAT, any other fix
 * (DGPS and the like) RTK_DEFAULT; a phone fix has no type and keeps RTK_DEFAULT.
 */
enum class LocationType {
    GPS,
    RTK_DEFAULT,
    RTK_FLOAT,
    RTK_FIX
}
