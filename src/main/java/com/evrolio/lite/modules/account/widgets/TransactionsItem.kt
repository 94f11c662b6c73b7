/*
 * Renders the account's transaction history card from its parameters alone, holding no state of
 * its own. AccountRevenueHistory draws a header and then either RevenueHistoryEmptyState or one
 * TransactionsItem per transaction, in list order. Each row finds its token icons by matching
 * token keys against the symbols in the optional config, and falls back to a bundled drawable when
 * no image is found. Taps on a row's trailing icon pass up to the caller as the tapped
 * transaction.
 */
package com.evrolio.lite.modules.account.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest

import com.evrolio.lite.R
import com.evrolio.lite.base.theme.color273141
import com.evrolio.lite.base.theme.color99c3f1
import com.evrolio.lite.service.repository.config.AppConfigInfo
import com.evrolio.lite.service.repository.user.TransactionsInfoMode
import com.evrolio.lite.utils.timestampToFormattedString

/**
 * The info parameter is passed unchanged to every row for icon lookup. onItemClick receives the
 * transaction whose trailing icon was tapped.
 */
@Composable
fun AccountRevenueHistory(
    transactions: List<TransactionsInfoMode>,
    info: AppConfigInfo? = null,
    onViewMoreClick: () -> Unit = {},
    onItemClick: (TransactionsInfoMode) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .padding(top = 24.dp)
            .background(color273141, RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.balance_history),
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // The view-more link appears only when the list has entries, so an empty history
            // offers nothing to open.
            if (transactions.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.view_more),
                    modifier = Modifier.clickable { onViewMoreClick() },
                    color = color99c3f1,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400
                )
            }
        }
        if (transactions.isEmpty()) {
            RevenueHistoryEmptyState()
        } else {
            // The lambda given to each row ignores its argument and reports the captured mode,
            // which is the same object the row was given.
            transactions.forEachIndexed { index, mode ->
                TransactionsItem(mode, info) { onItemClick(mode) }
                // Separators go only between rows. For three transactions, lastIndex is 2, so
                // spacers follow indices 0 and 1, giving two spacers.
                if (index < transactions.lastIndex) {
                    // The 16dp vertical padding is applied after the 33dp height, so the
                    // background covers only the remaining 1dp strip, drawn in the card's own
                    // colour.
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .height(33.dp)
                            .padding(vertical = 16.dp, horizontal = 0.dp)
                            .background(color = color273141)
                    )
                }
            }
        }
        // This bottom gap is added in both branches, so it stacks below the empty state's own 34dp
        // bottom padding.
        Spacer(Modifier.fillMaxWidth().height(34.dp))
    }
}

/**
 * Shows an image and a dimmed message, centred horizontally across the full width.
 */
@Composable
fun RevenueHistoryEmptyState() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 26.dp, bottom = 34.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Image(
            painter = painterResource(R.drawable.ic_revenue_empty_state),
            contentDescription = ""
        )
        Text(
            text = stringResource(R.string.no_transactions),
            modifier = Modifier.padding(top = 8.dp),
            color = Color.White.copy(alpha = 0.4f),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * The default mode makes the row previewable without data. Only onClick must be supplied.
 */
@Composable
fun TransactionsItem(
    mode: TransactionsInfoMode = TransactionsInfoMode(),
    info: AppConfigInfo? = null,
    onClick: (TransactionsInfoMode) -> Unit
) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight lets the icons take whatever width the name and date column leaves. Icons
        // wrap onto new lines with 8dp gaps.
        FlowRow(
            modifier = Modifier
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            for (token in mode.tokens) {
                // Takes the first config entry whose symbol equals the token key, so duplicate
                // symbols resolve to the earliest one. A null config, a null tokenConfig, no match
                // or a null image all yield an empty string, which selects the bundled drawable
                // below.
                val image = info?.tokenConfig?.find { it.symbol == token.key }?.image ?: ""
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Fall back to the bundled token icon when no image is configured
                    AsyncImage(
                        model = if (image.isNotEmpty()) image else ImageRequest.Builder(LocalContext.current)
                            .data(R.drawable.ic_geod_token)
                            .build(),
                        contentDescription = "avatar",
                        modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape)
                    )
                }
            }
        }
        // Name and formatted date sit right-aligned between the icons and the trailing icon.
        Column(
            modifier = Modifier.padding(end = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = mode.name,
                color = Color.White.copy(alpha = 0.4f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
            // The conversion of mode.date to display text is left entirely to
            // timestampToFormattedString.
            Text(
                text = timestampToFormattedString(mode.date),
                color = Color.White.copy(alpha = 0.4f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // Only this icon is clickable. Tapping elsewhere on the row does nothing.
        Image(
            painterResource(R.drawable.ic_token_more), "",
            modifier = Modifier.clickable { onClick(mode) })
    }
}
