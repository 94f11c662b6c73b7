/*
 * Renders the profile editing screen: it shows the current avatar and nickname from
 * EditInfoViewModel, keeps the typed nickname in local state, and on save sends it to the view
 * model and goes back once the save flag clears. The view model's userInfo and setupSuccess flows
 * are collected as Compose state, so any change to them recomposes the screen. Tapping the avatar
 * opens the avatar_setting route on the same controller that is used for going back.
 */
package com.evrolio.lite.modules.account.edit

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.evrolio.lite.R
import com.evrolio.lite.base.ui.EvroLioLiteColumn
import com.evrolio.lite.base.ui.EvroLioLiteInputTextField
import com.evrolio.lite.base.ui.EvroLioLiteLoadButton
import com.evrolio.lite.base.ui.navigation.top.NavigationBar
import com.evrolio.lite.base.ui.navigation.top.NavigationBarButton
import com.evrolio.lite.service.repository.user.UserBasicInfoMode
import kotlinx.coroutines.flow.first
import org.koin.androidx.compose.koinViewModel

@Composable
fun EditProfileScreen(
    mainNavController: NavHostController = rememberNavController(),
    editInfoViewModel: EditInfoViewModel = koinViewModel(),
) {
    // This may be null when no keyboard controller is provided, which is why the save handler
    // calls hide() with a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    val userInfo = editInfoViewModel.userInfo.collectAsState()
    val setupSuccess = editInfoViewModel.setupSuccess.collectAsState()

    // This is seeded once from the user name present at first composition. Because remember has no
    // key, later updates to userInfo do not overwrite what the user has typed.
    val editNickname = remember { mutableStateOf(userInfo.value.userName) }
    
    // 处理保存成功后的返回
    // The flag is true while a save runs and is cleared when it succeeds (a failed save leaves it
    // set), so the screen goes back once, after the save started here has succeeded.
    val saveStarted = remember { mutableStateOf(false) }
    // The effect is keyed on the flag, so it starts when the flag turns true. It is cancelled if
    // the flag changes again or the screen leaves composition. Setting the flag to true while it
    // is already true does not restart it.
    LaunchedEffect(saveStarted.value) {
        if (saveStarted.value) {
            // This suspends until the flow holds false. A state flow hands its current value to a
            // new collector first, so this returns at once if the flow already holds false.
            editInfoViewModel.setupSuccess.first { !it }
            mainNavController.popBackStack()
        }
    }
    
    // 清理保存状态
    DisposableEffect(Unit) {
        // This runs once, when the screen first enters composition and before any save can start.
        // The onDispose block does nothing.
        editInfoViewModel.setSetupSuccess()
        onDispose { }
    }

    EvroLioLiteColumn(
        modifier = Modifier.padding(horizontal = 24.dp).fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The back button only pops the stack, so a typed nickname that was not saved is dropped.
        NavigationBar(
            modifier = Modifier.padding(top = 54.dp, bottom = 30.dp),
            navigationButton = NavigationBarButton.back { mainNavController.popBackStack() },
            title = stringResource(R.string.profile)
        )
        // The Box wraps the 160 dp avatar, so the whole avatar area, including the overlaid edit
        // icon, is the tap target.
        Box(
            modifier = Modifier.clickable {
                mainNavController.navigate("avatar_setting")
            },
            contentAlignment = Alignment.TopStart,
        ) {
            // When the avatar URL is null or empty, Coil loads the bundled default drawable;
            // otherwise the URL string itself is the model.
            AsyncImage(
                model = if (userInfo.value.avatarUrl.isNullOrEmpty())
                    ImageRequest.Builder(LocalContext.current)
                        .data(R.drawable.ic_system_avatar)
                        .build()
                else userInfo.value.avatarUrl,
                contentDescription = "avatar",
                modifier = Modifier
                    .size(160.dp)
                    .clip(CircleShape)
            )
            // This is drawn after the avatar, so it sits on top of it at the Box's bottom-right
            // corner.
            Image(
                painter = painterResource(R.drawable.ic_edit_avatar),
                contentDescription = "camera",
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.BottomEnd),
            )
        }
        Text(
            text = stringResource(R.string.user_name),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp, bottom = 16.dp),
            color = Color.White.copy(alpha = 0.6f),
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp
        )
        // The field shows empty text when the seeded name is null. Each keystroke only updates
        // local state, and nothing reaches the view model until save is pressed.
        EvroLioLiteInputTextField(
            value = editNickname.value ?: "",
            labelValue = stringResource(R.string.user_name),
            onValueChange = { text ->
                editNickname.value = text
            }
        )
        Spacer(modifier = Modifier.height(16.dp))
        // timestamp receives the current Unix time in whole seconds. For example, 1_700_000_000_123
        // ms becomes 1_700_000_000, since integer division drops the milliseconds. A null nickname
        // is sent as an empty string.
        EvroLioLiteLoadButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.save),
            loading = setupSuccess.value,
            textStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W700),
            onClick = {
                keyboardController?.hide()
                editInfoViewModel.setUserInfo(
                    userBasicInfo = UserBasicInfoMode(
                        userName = editNickname.value ?: "",
                        timestamp = System.currentTimeMillis() / 1000
                    )
                )
                saveStarted.value = true
            }
        )
    }
}
