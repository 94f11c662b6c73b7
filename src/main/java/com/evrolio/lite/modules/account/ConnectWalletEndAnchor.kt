/*
 * Constraint block that pins an element to its parent's end edge and centres it vertically by
 * linking both top and bottom.
 */
package com.evrolio.lite.modules.account

import androidx.constraintlayout.compose.ConstrainScope

internal object ConnectWalletEndAnchor : (ConstrainScope) -> Unit {
    override fun invoke(
        constrainScope: ConstrainScope
    ) {
        with(constrainScope) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
