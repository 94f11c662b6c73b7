package com.evrolio.lite.rtk.mode

import androidx.compose.ui.graphics.Color

/**
 * Colour of the location-type dot on the map: blue for RTK, as the direction marker, purple for
 * GPS, grey when there is no device fix.
 */
fun toTypeColor(type: LocationType): Color = when (type) {
    LocationType.RTK_FIX -> Color(0xFF0588FF)
    LocationType.RTK_FLOAT -> Color(0xFF005EB9)
    LocationType.GPS -> Color(0xFF9E00FF)
    LocationType.RTK_DEFAULT -> Color.Gray
}

/**
 * Colour of the RTK state dot on the Device settings page: green fix, yellow float, purple GPS,
 * red without RTK.
 */
fun LocationType.toRtkTypeColor(): Color = when (this) {
    LocationType.RTK_FIX -> Color(0xFF1CA317)
    LocationType.RTK_FLOAT -> Color(0xFFFFC700)
    LocationType.GPS -> Color(0xFF9E00FF)
    LocationType.RTK_DEFAULT -> Color(0xFFC7212D)
}
