/*
 * Opaque Compose colours written as 0xAARRGGBB. Every one has alpha FF, and names built from hex
 * digits repeat their RGB part.
 */
package com.evrolio.lite.base.theme

import androidx.compose.ui.graphics.Color

val black = Color(0xFF000000)
val themeRed = Color(0xFFC7212D)
/**
 * Has the same RGB as the gift-pack hexagon stroke in drawHexagon, which builds that colour with
 * android.graphics.Color instead.
 */
val green = Color(0xFF1CA317)
val blue = Color(0xFF0588FF)
val colorFFC700 = Color(0xFFFFC700)
val lightGrey = Color(0xFFD9D9D9)
val purpleFF = Color(0xFF9E00FF)
val color99c3f1 = Color(0xFF99C3F1)
val color273141 = Color(0xFF273141)
val color1C1D24 = Color(0xFF1C1D24)
val color4D283F = Color(0xFF4D283F)
val color232D3E = Color(0xFF232D3E)
val color168212 = Color(0xFF168212)
val color11620E = Color(0xFF11620E)
val color0E4E0B = Color(0xFF0E4E0B)
val colorF1CF7A = Color(0xFFF1CF7A)
val colorFDF5DD = Color(0xFFFDF5DD)
val color003A66 = Color(0xFF003A66)
val color0E510B = Color(0xFF0E510B)
val color979797 = Color(0xFF979797)
val color372B3E = Color(0xFF372B3E)
val color453557 = Color(0xFF453557)
