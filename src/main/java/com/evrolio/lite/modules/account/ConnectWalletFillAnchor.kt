/*
 * Links the element's end to the parent's end and both vertical edges to the parent, so it sits
 * vertically centred.
 */
package com.evrolio.lite.modules.account

import androidx.constraintlayout.compose.ConstrainScope

internal object ConnectWalletFillAnchor : (ConstrainScope) -> Unit {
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
