/*
 * Builds the account tab in Compose from AccountViewModel flows, along with the header,
 * connect-wallet and earn-more cards the tab uses. AccountScreen collects each flow into Compose
 * state and keeps the two dialog flags and the chosen gift pack locally. It hands all of them,
 * with the view model, navigation controller and clipboard, to AccountLazyColumnContent, which
 * fills the list. The two dialogs are composed after the column and appear only while their flag
 * is true, so anything that flips a flag opens or closes its dialog.
 */
package com.evrolio.lite.modules.account

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.evrolio.lite.R
import com.evrolio.lite.base.theme.color003A66
import com.evrolio.lite.base.theme.color273141
import com.evrolio.lite.modules.account.dialog.TopUpDialog
import com.evrolio.lite.modules.account.dialog.TransactionInfo
import com.evrolio.lite.service.repository.config.AppConfigInfo
import com.evrolio.lite.service.repository.gift.GiftPackInfoMode
import com.evrolio.lite.service.repository.user.UserInfoMode
import com.solana.mobilewalletadapter.clientlib.ActivityResultSender
import org.koin.androidx.compose.koinViewModel

/**
 * The account tab: the user header, then the wallet section and the balance history summary
 * (AccountLazyColumnContent), with the top-up and transaction dialogs they open.
 */
@Composable
fun AccountScreen(
    navController: NavHostController,
    accountViewModel: AccountViewModel = koinViewModel(),
    activityResultSender: ActivityResultSender?,
) {
    // userInfo, loadingConnectWallet, walletBalance and transactions are collected with no initial
    // value, which Compose allows only for a StateFlow. The next two flows get explicit starting
    // values, "" and a default AppConfigInfo, which show until they first emit.
    val userInfo = accountViewModel.userInfo.collectAsState()
    val walletAddress = accountViewModel.walletAddress.collectAsState("")
    val appConfigInfo = accountViewModel.appConfigInfo.collectAsState(AppConfigInfo())
    val loadingConnectWallet = accountViewModel.loadingConnectWallet.collectAsState()
    val walletBalance = accountViewModel.walletBalance.collectAsState()
    val transactions = accountViewModel.transactions.collectAsState()
    // Local UI state kept across recompositions: the two dialog flags, and the gift pack the
    // transaction dialog shows, which starts as an empty GiftPackInfoMode.
    val topUpDialog = remember { mutableStateOf(false) }
    val giftBoxDialog = remember { mutableStateOf(false) }
    val giftPackInfo = remember { mutableStateOf(GiftPackInfoMode()) }
    // Fetched from the current context on each recomposition and passed down to the list content.
    val clipboardManager =
        LocalContext.current.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    // Refreshes the user, the history summary and the wallet balance each time the tab opens.
    DisposableEffect(Unit) {
        // The Unit key never changes, so initUserInfo runs once each time the screen enters
        // composition. The block's last expression, AccountScreenDisposable(), is the effect's
        // dispose result.
        accountViewModel.initUserInfo()
        AccountScreenDisposable()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The settings icon navigates by the route string "device_setting", so that string must
        // match a route registered with the NavHostController.
        UserInfoHeader(
            userInfo = userInfo.value,
            onClickEdit = NavigateToEditProfile(navController),
            onClickSetting = { navController.navigate("device_setting") }
        )
        // weight(1f) gives the list the height left under the header, since a LazyColumn needs a
        // bounded height inside a Column. The values are passed as State objects rather than plain
        // values, so the content reads the latest value, and the mutable ones can be set from
        // inside it.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            content = AccountLazyColumnContent(
                accountViewModel,
                activityResultSender,
                navController,
                userInfo,
                clipboardManager,
                walletAddress,
                appConfigInfo,
                loadingConnectWallet,
                walletBalance,
                topUpDialog,
                transactions,
                giftBoxDialog,
                giftPackInfo
            )
        )
    }

    // Composed only while the flag is true. Confirm clears the flag before starting the top-up;
    // with a null activityResultSender, confirm only closes the dialog and the amount goes
    // nowhere.
    if (topUpDialog.value) {
        TopUpDialog(
            onClose = { topUpDialog.value = false },
            onConfirm = { amount ->
                topUpDialog.value = false
                activityResultSender?.let { accountViewModel.topUpGeod(it, amount) }
            }
        )
    }

    // Shows whatever giftPackInfo holds at that moment. Closing clears only the flag, so
    // giftPackInfo keeps its last value.
    if (giftBoxDialog.value) {
        TransactionInfo(giftPackInfo.value, appConfigInfo.value) { giftBoxDialog.value = false }
    }
}

/**
 * Avatar and name on the left; edit profile and device settings icons on the right.
 */
@Composable
private fun UserInfoHeader(
    userInfo: UserInfoMode,
    onClickEdit: () -> Unit,
    onClickSetting: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 54.dp, bottom = 6.dp)
    ) {
        val (userAvatarRef, userNameRef, actionsRef) = createRefs()
        // A null or empty avatarUrl falls back to the bundled default avatar, wrapped in an
        // ImageRequest built with the current context. Any other value is passed to Coil as the
        // URL string unchanged.
        AsyncImage(
            model = if (userInfo.avatarUrl.isNullOrEmpty())
                ImageRequest.Builder(LocalContext.current)
                    .data(R.drawable.ic_system_avatar)
                    .build()
            else userInfo.avatarUrl,
            contentDescription = "avatar",
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape)
                .constrainAs(userAvatarRef, UserInfoStartAnchor)
        )
        // A null userName shows as empty text, so the name slot stays blank.
        Text(
            text = userInfo.userName ?: "",
            modifier = Modifier
                .padding(start = 12.dp)
                .constrainAs(userNameRef, UserInfoAvatarAnchor(userAvatarRef)),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        // The edit and settings icons are 24dp tap targets, 16dp apart, and each calls its handler
        // directly.
        Row(
            modifier = Modifier.constrainAs(actionsRef, UserInfoEndAnchor),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_edit),
                contentDescription = "edit_profile",
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = onClickEdit)
            )
            Image(
                painter = painterResource(R.drawable.ic_setting),
                contentDescription = "device_setting",
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = onClickSetting)
            )
        }
    }
}

/**
 * The connect-wallet card shown while no wallet is linked. Taps are ignored while connecting, when
 * a spinner replaces the chevron.
 */
@Composable
fun ConnectWallet(
    connectingWallet: Boolean,
    configInfo: AppConfigInfo,
    onClickConnectWallet: () -> Unit
) {
    // Modifier order matters here. The 24dp top padding sits outside the card, so it is neither
    // coloured nor tappable; the inner 16dp padding is inside the tap area. While connectingWallet
    // is true a tap does nothing, so a second connect cannot start from this card.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .background(color003A66, RoundedCornerShape(16.dp))
            .clickable { if (!connectingWallet) onClickConnectWallet() }
            .padding(16.dp)
    ) {
        // The chevron ref is shared by the spinner and the chevron image; only one of the two is
        // composed at a time, so the ref is bound once.
        val (walletIcon, connectWallet, connectWalletDesc, chevron) = createRefs()
        Image(
            painter = painterResource(R.drawable.ic_wallet),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .constrainAs(walletIcon, ConnectWalletStartAnchor)
        )
        // The description below appends the configured airdrop to its string resource: with
        // offChain 50 it ends in " +50 GEOD".
        Text(
            text = stringResource(R.string.connect_wallet),
            modifier = Modifier
                .padding(start = 12.dp)
                .constrainAs(connectWallet, ConnectWalletIconAnchor(walletIcon)),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // The first link of a wallet pays the configured airdrop.
        Text(
            text = stringResource(R.string.connect_wallet_desc) +
                " +${configInfo.rewardConfig.airDropRewards.geod.offChain} GEOD",
            modifier = Modifier
                .padding(start = 12.dp, top = 4.dp)
                .constrainAs(connectWalletDesc, ConnectWalletTextAnchor(connectWallet)),
            color = Color.White.copy(alpha = 0.6f),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
        // The spinner takes the chevron's place, at the same 20dp size and on the same ref, but
        // with its own anchor, ConnectWalletFillAnchor.
        if (connectingWallet) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(20.dp)
                    .constrainAs(chevron, ConnectWalletFillAnchor),
                color = Color.White,
                strokeWidth = 2.dp
            )
        } else {
            Image(
                painter = painterResource(R.drawable.ic_mine_wallet_chevron),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .constrainAs(chevron, ConnectWalletEndAnchor)
            )
        }
    }
}

/**
 * Entry card to the third-party tasks page (Discord) that pay extra GEOD.
 */
@Composable
fun EarnMoreGeod(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier is applied first, so whatever it sets, such as outer padding, wraps
    // the whole card, including its background and tap area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color273141, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(R.string.earn_more_geod),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Row(
            modifier = Modifier.padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_account_gift),
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
            // weight(1f) gives the text column the width left after the two images, which pushes
            // the chevron to the right edge of the card.
            Column(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .weight(1f)
            ) {
                Text(
                    text = stringResource(R.string.connect_get_more_geod),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
                Text(
                    text = stringResource(R.string.connect_get_more_geod_desc),
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
            }
            Image(
                painter = painterResource(R.drawable.ic_right_chevron),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        }
    }
}
