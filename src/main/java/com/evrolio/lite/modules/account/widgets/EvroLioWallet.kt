/*
 * Renders, with Compose, two balance cards for the account screen: an in-app balance card and an
 * on-chain wallet card. RemoteTokens draws the in-app card. When it is given an empty map it uses
 * tokensList() instead, passes the entries to RemoteTokenList for one row per token, and adds
 * top-up and withdraw actions only when an address is present. RemoteTokenList can also be used on
 * its own in a selectable mode, where each row's checkbox reflects selectedSymbols and taps are
 * reported by symbol through onTokenSelected. WalletTokens draws the wallet card from a list of
 * TokenInfo, with a masked address, a copy icon and a switch-wallet action. Both list renderers
 * look up each token's icon by symbol in appConfig.tokenConfig and fall back to another image when
 * no match is found.
 */
package com.evrolio.lite.modules.account.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.evrolio.lite.R
import com.evrolio.lite.base.theme.color003A66
import com.evrolio.lite.base.theme.color0E510B
import com.evrolio.lite.base.theme.color99c3f1
import com.evrolio.lite.base.widgets.DashedBorder
import com.evrolio.lite.modules.leaderboard.maskString
import com.evrolio.lite.service.repository.config.AppConfigInfo
import com.evrolio.lite.service.repository.user.tokensList
import com.evrolio.lite.solana.TokenInfo

/**
 * Each map key is treated as the token symbol and each value as the text shown on the right of the
 * row. The function keeps no selection state: the caller must update selectedSymbols in response
 * to onTokenSelected for a checkbox to change.
 */
@Composable
fun RemoteTokenList(
    appConfig: AppConfigInfo? = null,
    tokens: Map<String, String>,
    showCheckboxes: Boolean = false,
    selectedSymbols: List<String> = emptyList(),
    onTokenSelected: (String) -> Unit = {},
) {
    // Rows follow the map's entry order, and the index is used only to decide where separators go.
    tokens.entries.forEachIndexed { index, token ->
        val img = appConfig?.tokenConfig?.firstOrNull { config -> config.symbol == token.key }?.image ?: ""
        Column(modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .clickable { onTokenSelected(token.key) }) {
            Row(
                modifier = Modifier
                    .padding(vertical = if (showCheckboxes) 16.dp else 8.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (showCheckboxes) {
                    Image(
                        painter = if (selectedSymbols.contains(token.key)) {
                            painterResource(R.drawable.ic_checkbox_select)
                        } else {
                            painterResource(R.drawable.ic_checkbox)
                        },
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                }
                // A non-empty img string is passed straight to Coil as the model. Otherwise an
                // ImageRequest for the bundled drawable is built with the current context.
                AsyncImage(
                    model = if (img.isNotEmpty())
                        img
                    else
                        ImageRequest.Builder(LocalContext.current)
                            .data(R.drawable.ic_geod_token)
                            .build(),
                    contentDescription = "avatar",
                    modifier = Modifier
                        .size(if (showCheckboxes) 32.dp else 24.dp)
                        .clip(CircleShape)
                )
                // weight(1f) gives the text all remaining width, and End alignment pushes the
                // value to the right edge, opposite the icon.
                Text(
                    modifier = Modifier.weight(1f),
                    text = token.value,
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.End,
                )
            }
            // Separators go only between rows. With 3 tokens, index 0 and index 1 get one and
            // index 2 does not. Checkbox mode draws a solid 1dp line at 10% white; the other mode
            // draws a dashed line.
            if (index < tokens.size - 1) {
                if (showCheckboxes) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(Color.White.copy(0.1f))
                    )
                } else {
                    DashedBorder()
                }
            }
        }
    }
}

/**
 * The card is always filled: an empty tokenList is replaced with tokensList() before anything is
 * drawn.
 */
@Composable
fun RemoteTokens(
    address: String = "",
    appConfig: AppConfigInfo? = null,
    tokenList: Map<String, String>,
    onTopUp: () -> Unit = {},
    onWithdraw: () -> Unit = {},
) {
    // Fall back to the default token list when none is given
    val tokens = if (tokenList.isEmpty()) tokensList() else tokenList
    Column(
        modifier = Modifier
            .padding(top = 24.dp)
            .background(color003A66, RoundedCornerShape(16.dp))
    ) {
        Text(
            text = stringResource(id = R.string.balance_in_app),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        Box(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.wrapContentSize()) {
                // showCheckboxes, selectedSymbols and onTokenSelected are not passed, so the rows
                // here are display-only and taps reach the no-op default.
                RemoteTokenList(appConfig, tokens)
                // The action strip appears only for a non-empty address. With the default empty
                // address, the card ends right after the token rows.
                if (address.isNotEmpty()) {
                    // Only the bottom corners are rounded, matching the card's 16dp radius, so the
                    // tinted strip sits flush with the bottom edge.
                    Box(
                        modifier = Modifier
                            .background(
                                Color.Black.copy(0.1f),
                                RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)
                            )
                    ) {
                        Row(
                            modifier = Modifier
                                .padding(16.dp)
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The two labels have equal weights, so each takes half the row. Only
                            // the text area responds to the click, not the whole half.
                            Text(
                                text = stringResource(R.string.top_up),
                                modifier = Modifier
                                    .weight(1f)
                                    .clickable(onClick = onTopUp),
                                color = color99c3f1,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center,
                                lineHeight = 22.sp,
                            )
                            // A 1dp by 16dp line at 40% white separates the two actions.
                            Spacer(
                                modifier = Modifier
                                    .width(1.dp)
                                    .height(16.dp)
                                    .background(Color.White.copy(0.4f))
                            )
                            Text(
                                text = stringResource(R.string.withdraw),
                                modifier = Modifier
                                    .weight(1f)
                                    .clickable(onClick = onWithdraw),
                                color = color99c3f1,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center,
                                lineHeight = 22.sp,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Unlike RemoteTokens, an empty tokenList has no fallback here: the card then shows the header,
 * the address line and the switch bar with no token rows. The switch bar is shown whatever the
 * address is.
 */
@Composable
fun WalletTokens(
    address: String = "",
    tokenList: List<TokenInfo>,
    appConfig: AppConfigInfo? = null,
    onCopy: () -> Unit = {},
    onSwitchWallet: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .background(color0E510B, RoundedCornerShape(16.dp))
    ) {
        Text(
            text = stringResource(id = R.string.balance_in_wallet),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // maskString is applied only to a non-empty address. An empty address gives empty
            // text, but the copy icon is still shown and still clickable.
            Text(
                text = if (address.isNotEmpty()) maskString(address) else "",
                modifier = Modifier.padding(end = 8.dp),
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
            // Only the 16dp icon triggers onCopy, and this composable performs no copy itself;
            // what gets copied is up to the caller.
            Image(
                painter = painterResource(R.drawable.ic_copy),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .clickable(onClick = onCopy)
            )
        }
        Column {
            tokenList.forEachIndexed { index, item ->
                val icon = appConfig?.tokenConfig?.firstOrNull { it.symbol == item.tokenSymbol }?.image ?: ""
                Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
                    Row(
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A configured image takes precedence. Otherwise the token's own tokenIcon
                        // from TokenInfo is loaded, rather than a fixed drawable as in
                        // RemoteTokenList.
                        AsyncImage(
                            model = if (icon.isNotEmpty()) {
                                icon
                            } else
                                ImageRequest.Builder(LocalContext.current)
                                    .data(item.tokenIcon)
                                    .build(),
                            contentDescription = "avatar",
                            modifier = Modifier
                                .size(24.dp)
                                .clip(CircleShape)
                        )
                        Text(
                            modifier = Modifier.weight(1f),
                            text = item.tokenNum,
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.End,
                        )
                    }
                    // lastIndex is size minus 1, so with 2 items only index 0 gets a separator.
                    // For an empty list lastIndex is -1, but the loop body never runs. This card
                    // always uses a dashed separator.
                    if (index != tokenList.lastIndex) {
                        DashedBorder(modifier = Modifier.height(1.dp))
                    }
                }
            }
        }
        Box(
            modifier = Modifier.background(
                Color.Black.copy(0.1f),
                RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)
            )
        ) {
            // The entire padded row, not just the label, is the click target for onSwitchWallet.
            // The icon and label are centred horizontally.
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .clickable(onClick = onSwitchWallet),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_refresh),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp)
                )
                Text(
                    text = stringResource(R.string.switch_wallet),
                    modifier = Modifier.padding(start = 8.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}
