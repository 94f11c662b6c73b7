/*
 * Puts the element's start right after userAvatarRef's end and links top and bottom to the parent.
 * It sits beside the avatar, vertically centred in the parent.
 */
package com.evrolio.lite.modules.account

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class UserInfoAvatarAnchor(
    private val userAvatarRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(
        constrainScope: ConstrainScope
    ) {
        with(constrainScope) {
            start.linkTo(userAvatarRef.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
