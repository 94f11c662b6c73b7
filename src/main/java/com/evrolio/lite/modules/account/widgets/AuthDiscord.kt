/*
 * Shows a Discord guild-join prompt and a button that runs an OAuth authorization-code flow
 * through AppAuth. A click checks the wallet and joined state, turns on the loading flag and
 * launches the authorization intent. The activity result is parsed into an authorization response,
 * the code is exchanged for a token, and the access token goes to the view model. The click
 * handler and the result callback share one remembered AuthorizationService. The loading flag is
 * cleared when the result data, the authorization response or the token response is missing.
 */
package com.evrolio.lite.modules.account.widgets

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrolio.lite.R
import com.evrolio.lite.base.ui.EvroLioLiteLoadButton
import com.evrolio.lite.modules.account.auth.AuthViewModel
import com.evrolio.lite.service.repository.auth.AuthNetworkSource
import com.evrolio.lite.service.repository.user.UserInfoMode
import com.evrolio.lite.utils.LogUtils
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun AuthDiscordJoinGuild(
    model: AuthViewModel = koinViewModel(),
) {

    // appConfigInfo starts as null until its flow emits, so the reward text further down falls
    // back to an empty string.
    val appConfigInfo by model.appConfigInfo.collectAsState(initial = null)
    val userInfo by model.userInfo.collectAsState()

    val loadingAuthDiscord by model.loadingAuthDiscord.collectAsState()

    // The empty initial value makes a click before the first emission behave as if no wallet is
    // linked, which shows the snackbar.
    val solanaWalletAddress by model.solanaWalletAddress.collectAsState(initial = "")

    val context = LocalContext.current
    // The endpoints are the discordApi base plus /oauth2/authorize and /oauth2/token. This object
    // is not remembered, so it is rebuilt on every recomposition.
    val serviceConfig = AuthorizationServiceConfiguration(
        Uri.parse("${AuthNetworkSource.discordApi}/oauth2/authorize"),
        Uri.parse("${AuthNetworkSource.discordApi}/oauth2/token")
    )
    // remember keeps one AuthorizationService across recompositions, so the launcher callback and
    // the click handler share the same instance. It is disposed when the widget leaves composition.
    val authService = remember { AuthorizationService(context) }
    // Keyed on authService, so dispose runs only when the widget leaves composition, not on each
    // recomposition.
    DisposableEffect(authService) { onDispose { authService.dispose() } }

    // The callback runs whenever the authorization activity returns, including when the user
    // cancels, and hands the raw result on for parsing.
    val authResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleAuthorizationResult(model, authService, result)
    }

    val discordRewards = appConfigInfo?.rewardConfig?.discordRewards ?: ""

    Text(
        stringResource(R.string.join_discord, discordRewards),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        color = Color.White.copy(alpha = 0.6f),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal
    )

    EvroLioLiteLoadButton(
        modifier = Modifier.fillMaxWidth(),
        text = if (userInfo.discordFlag) {
            stringResource(R.string.joined)
        } else {
            stringResource(R.string.authorization_discord)
        },
        colors = Color.Transparent,
        border = true,
        loading = loadingAuthDiscord,
        borderWidth = 1.dp,
        contentColor = if (userInfo.discordFlag) {
            Color.White.copy(alpha = 0.4f)
        } else {
            Color.White
        },
        borderColor = if (userInfo.discordFlag) {
            Color.White.copy(alpha = 0.4f)
        } else {
            Color.White.copy(alpha = 0.6f)
        },
        textStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W700,
        ),
        onClick = {
            startDiscordAuthorization(
                model,
                context,
                serviceConfig,
                authService,
                authResultLauncher,
                solanaWalletAddress,
                userInfo
            )
        }
    )
}

private fun startDiscordAuthorization(
    model: AuthViewModel,
    context: Context,
    serviceConfig: AuthorizationServiceConfiguration,
    authService: AuthorizationService,
    authResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    solanaWalletAddress: String,
    userInfo: UserInfoMode
) {
    // The wallet check comes before the joined check, so a user with no wallet sees the snackbar
    // even if already joined. Both checks return before loading is set, so an early return never
    // leaves the spinner on.
    if (solanaWalletAddress.isEmpty()) {
        model.setSnackbarMessage(
            context.getString(R.string.link_wallet_airdrop)
        )
        return
    }

    if (userInfo.discordFlag) {
        return
    }

    // This is set before the launch. The result handlers must clear it on failure, or the button
    // keeps loading.
    model.setLoadingAuthDiscordStatus(true)

    // This is a code-flow request with the identify and guilds.join scopes. The redirect URI is
    // where the authorization result is delivered.
    val authRequest = AuthorizationRequest.Builder(
        serviceConfig,
        "YOUR_DISCORD_CLIENT_ID",
        ResponseTypeValues.CODE,
        Uri.parse("evrolio://discord-auth")
    ).setScopes("identify", "guilds.join").build()

    val authIntent = authService.getAuthorizationRequestIntent(authRequest)
    authResultLauncher.launch(authIntent)
}

private fun handleAuthorizationResult(
    model: AuthViewModel,
    authService: AuthorizationService,
    result: ActivityResult
) {
    // With no intent data, or an intent that carries no authorization response (fromIntent returns
    // null), loading is turned off and nothing else happens.
    result.data?.let { intent ->
        val authResponse = AuthorizationResponse.fromIntent(intent)
        authResponse?.let {
            val tokenRequest = it.createTokenExchangeRequest()
            // The token exchange is a network call, and its callback runs asynchronously after
            // this function has returned.
            authService.performTokenRequest(tokenRequest) { tokenResponse, error ->
                handleTokenResponse(model, tokenResponse, error)
            }
        } ?: model.setLoadingAuthDiscordStatus(false)
    } ?: model.setLoadingAuthDiscordStatus(false)
}

private fun handleTokenResponse(
    model: AuthViewModel,
    tokenResponse: TokenResponse?,
    error: AuthorizationException?
) {
    // On success the loading flag is left on, and a non-null access token is passed to
    // getDiscordUserInfo.
    if (tokenResponse != null) {
        val accessToken = tokenResponse.accessToken
        LogUtils.e("OAuth Token success")
        accessToken?.let { token ->
            model.getDiscordUserInfo(token)
        }
    } else {
        model.setLoadingAuthDiscordStatus(false)
        // error may be null here. String interpolation then prints it as "null".
        LogUtils.e("OAuth Token exchange failed  $error")
    }
}
