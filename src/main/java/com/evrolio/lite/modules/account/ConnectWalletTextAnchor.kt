/*
 * Aligns the element's start with connectWallet's start and its top with connectWallet's bottom.
 * This stacks it directly below that reference, with left edges lined up.
 */
package com.evrolio.lite.modules.account

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConnectWalletTextAnchor(
    private val connectWallet: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(
        constrainScope: ConstrainScope
    ) {
        with(constrainScope) {
            start.linkTo(connectWallet.start)
            top.linkTo(connectWallet.bottom)
        }
    }
}
