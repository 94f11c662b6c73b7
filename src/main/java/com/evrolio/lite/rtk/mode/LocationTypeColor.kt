package com.evrolio.lite.rtk.mode

import androidx.compose.ui.graphics.Color
import com.evrolio.lite.base.theme.blue
import com.evrolio.lite.base.theme.colorFFC700
import com.evrolio.lite.base.theme.green
import com.evrolio.lite.base.theme.purpleFF
import com.evrolio.lite.base.theme.themeRed

/**
 * Colour of the location-type dot on the map: blue for RTK, as the direction marker, purple for
 * GPS, grey when there is no device fix.
 */
fun toTypeColor(type: LocationType): Color = when (type) {
    LocationType.RTK_FIX -> blue
    LocationType.RTK_FLOAT -> Color(0xFF005EB9)
    LocationType.GPS -> purpleFF
    LocationType.RTK_DEFAULT -> Color.Gray
}

/**
 * Colour of the RTK state dot on the Device settings page: green fix, yellow float, purple GPS,
 * red without RTK.
 */
fun LocationType.toRtkTypeColor(): Color = when (this) {
    LocationType.RTK_FIX -> green
    LocationType.RTK_FLOAT -> colorFFC700
    LocationType.GPS -> purpleFF
    LocationType.RTK_DEFAULT -> themeRed
}
