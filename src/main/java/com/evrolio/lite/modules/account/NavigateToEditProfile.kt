/*
 * A reusable no-argument callback object that navigates the main nav host to the edit_profile
 * route.
 */
package com.evrolio.lite.modules.account

import androidx.navigation.NavHostController

class NavigateToEditProfile(
    private val mainNavController: NavHostController
) : (() -> Unit) {
    override fun invoke() {
        mainNavController.navigate("edit_profile")
    }
}
