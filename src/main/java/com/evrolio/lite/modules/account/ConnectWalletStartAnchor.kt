/*
 * Constraint block that pins an element to its parent's start edge and centres it vertically by
 * linking both top and bottom.
 */
package com.evrolio.lite.modules.account

import androidx.constraintlayout.compose.ConstrainScope

internal object ConnectWalletStartAnchor : (ConstrainScope) -> Unit {
    override fun invoke(
        constrainScope: ConstrainScope
    ) {
        with(constrainScope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
