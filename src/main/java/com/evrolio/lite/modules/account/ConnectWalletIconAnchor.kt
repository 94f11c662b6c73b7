/*
 * Puts the element's start just after walletIcon's end and its top at the parent's top. With no
 * bottom link, it stays top-aligned rather than centred.
 */
package com.evrolio.lite.modules.account

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConnectWalletIconAnchor(
    private val walletIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(
        constrainScope: ConstrainScope
    ) {
        with(constrainScope) {
            start.linkTo(walletIcon.end)
            top.linkTo(parent.top)
        }
    }
}
