/*
 * Placement step for a constraint layout: when run, it passes the measurables and the placeable
 * map to Measurer2, which positions each child. The map should hold the placeables already
 * measured from these measurables.
 */
package com.evrolio.lite.modules.account

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class UserInfoLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Any, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(
        placementScope: Placeable.PlacementScope
    ) {
        measurer.performLayout(placementScope, measurables, placeableMap)
    }
}
