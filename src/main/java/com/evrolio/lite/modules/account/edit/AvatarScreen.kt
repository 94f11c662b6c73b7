/*
 * Shows the avatars offered by the app config in a four-column grid and saves the tapped one
 * through EditInfoViewModel. The URL list is rebuilt from the config by avatarUrls each time the
 * grid composes. The white ring compares each URL with the stored avatarUrl, so it moves only
 * after the saved user info comes back through userInfo.
 */
package com.evrolio.lite.modules.account.edit

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.evrolio.lite.R
import com.evrolio.lite.base.ui.EvroLioLiteColumn
import com.evrolio.lite.base.ui.navigation.top.NavigationBar
import com.evrolio.lite.base.ui.navigation.top.NavigationBarButton
import com.evrolio.lite.service.repository.config.AppConfigInfo
import com.evrolio.lite.service.repository.user.UserBasicInfoMode
import org.koin.androidx.compose.koinViewModel

/**
 * The avatars the app config offers: avatar.amount images numbered from 1 under avatar.url, e.g.
 * url "https://host/avatar/" and amount 2 give ".../avatar/1.png" and ".../avatar/2.png".
 */
private fun AppConfigInfo.avatarUrls(): List<String> = (1..avatar.amount).map { "${avatar.url}$it.png" }

/**
 * Avatar choice: a tap saves the avatar as the user's; the current one is ringed.
 */
@Composable
fun AvatarScreen(
    mainNavController: NavHostController,
    editInfoViewModel: EditInfoViewModel = koinViewModel(),
) {
    val userInfo by editInfoViewModel.userInfo.collectAsState()
    // Starts as null and stays null until the config flow emits; until then the grid has no items.
    val appConfigInfo by editInfoViewModel.appConfigInfo.collectAsState(null)

    EvroLioLiteColumn(
        modifier = Modifier.padding(horizontal = 24.dp).fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        NavigationBar(
            modifier = Modifier.padding(top = 54.dp, bottom = 30.dp),
            navigationButton = NavigationBarButton.back { mainNavController.popBackStack() },
            title = stringResource(R.string.headshots)
        )
        // Four fixed columns, with each cell made square by aspectRatio(1f), so the avatar size
        // follows the screen width.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The ring is white only when the built URL equals the stored avatarUrl exactly; if
            // the stored URL is written any other way, no avatar is ringed.
            items(appConfigInfo?.avatarUrls() ?: emptyList()) { url ->
                AsyncImage(
                    model = url,
                    contentDescription = url,
                    modifier = Modifier
                        .aspectRatio(1f)
                        .clip(CircleShape)
                        .border(
                            2.dp,
                            if (url == userInfo.avatarUrl) Color.White else Color.Transparent,
                            CircleShape
                        )
                        .clickable {
                            // Each tap saves immediately, sending only avatarUrl and a timestamp
                            // in whole seconds (1234567 ms gives 1234). Tapping the avatar that is
                            // already current saves it again.
                            editInfoViewModel.setUserInfo(
                                userBasicInfo = UserBasicInfoMode(
                                    avatarUrl = url,
                                    timestamp = System.currentTimeMillis() / 1000
                                )
                            )
                        }
                )
            }
        }
    }
}
