/*
 * Builds a screen with a full-width cropped header image and a back-navigation bar over it,
 * followed by a padded column holding the Discord guild-join widget. The view model's data is
 * initialised once when the screen first enters composition, and the back button pops the stack of
 * the supplied navigation controller.
 */
package com.evrolio.lite.modules.account.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.evrolio.lite.R
import com.evrolio.lite.base.ui.navigation.top.NavigationBar
import com.evrolio.lite.base.ui.navigation.top.NavigationBarButton
import com.evrolio.lite.modules.account.widgets.AuthDiscordJoinGuild
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun AuthThird(
    controller: NavHostController = rememberNavController(),
    model: AuthViewModel = koinViewModel(),
    onAction: (String) -> Unit = {}
) {
    // Keyed on Unit, this effect calls initData once on first composition and not again on
    // recomposition; the empty onDispose cleans nothing up on exit.
    DisposableEffect(Unit) {
        model.initData()
        onDispose { }
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Later children draw above earlier ones, so the navigation bar sits on top of the image.
        Box(contentAlignment = Alignment.TopStart) {
            // Crop scales the image to cover the full width and trims whatever overflows.
            Image(
                painter = painterResource(id = R.mipmap.ic_auth_bg),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
            NavigationBar(
                modifier = Modifier.padding(24.dp, 54.dp, 24.dp, 30.dp),
                navigationButton = NavigationBarButton.back { controller.popBackStack() },
                title = ""
            )
        }
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
        ) {
            // The widget receives the same model instance on which initData was called.
            AuthDiscordJoinGuild(model)
        }
    }
}
