package com.evrolio.lite.modules.map.osm

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evrolio.lite.R

/**
 * Compass needle turned with the map orientation (degrees), so it keeps pointing north; a tap
 * calls onClick (reset to north).
 */
@Composable
fun CompassView(
    modifier: Modifier = Modifier,
    mapOrientation: Float,
    onClick: () -> Unit,
) {
    Image(
        painter = painterResource(id = R.drawable.ic_map_compass_needle),
        contentDescription = "compass",
        modifier = modifier
            .size(48.dp)
            .clickable(onClick = onClick)
            .rotate(mapOrientation)
    )
}
