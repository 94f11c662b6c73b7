/*
 * Shows a withdraw screen where the user picks which balance tokens to withdraw, then confirms in
 * a dialog before the view model is asked to withdraw them. The selection and the dialog's
 * visibility are local Compose state. User info, app config and the loading flag come from the
 * view model's flows. The flow is: toggle tokens in the list, press the button to open the dialog,
 * and confirm to close it and pass the selected symbols to withdraw.
 */
package com.evrolio.lite.modules.account

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.evrolio.lite.R
import com.evrolio.lite.base.ui.EvroLioLiteColumn
import com.evrolio.lite.base.ui.EvroLioLiteLoadButton
import com.evrolio.lite.base.ui.navigation.top.NavigationBar
import com.evrolio.lite.base.ui.navigation.top.NavigationBarButton
import com.evrolio.lite.modules.account.dialog.WithdrawDialog
import com.evrolio.lite.modules.account.widgets.RemoteTokenList
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun WithdrawScreen(
    controller: NavHostController = rememberNavController(),
    model: WithdrawViewModel = koinViewModel(),
) {
    // The config stays null until the flow first emits, so the token list must cope with a null
    // config.
    val appConfigs by model.appConfigInfo.collectAsState(null)
    val userInfo by model.userInfoMode.collectAsState()
    val loading by model.loading.collectAsState()

    // All balance tokens except GEOD start out selected
    val selectedSymbols = remember { mutableStateOf(userInfo.balance.keys.filter { it != "GEOD" }) }

    val showDialog = remember { mutableStateOf(false) }

    EvroLioLiteColumn(
        modifier = Modifier.padding(horizontal = 24.dp).fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        NavigationBar(
            modifier = Modifier.padding(top = 54.dp, bottom = 30.dp),
            navigationButton = NavigationBarButton.back { controller.popBackStack() },
            title = stringResource(R.string.withdraw),
        )


        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            item {
                RemoteTokenList(
                    appConfig = appConfigs,
                    tokens = userInfo.balance,
                    showCheckboxes = true,
                    selectedSymbols = selectedSymbols.value
                ) {
                    // Tapping a symbol toggles it: with ["A","B"], tapping "B" gives ["A"], and
                    // tapping "B" again gives ["A","B"] with "B" appended at the end.
                    selectedSymbols.value = when (it) {
                        in selectedSymbols.value -> selectedSymbols.value - it
                        else -> selectedSymbols.value + it
                    }
                }
            }
        }
        EvroLioLiteLoadButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.withdraw),
            loading = loading,
            onClick = {
                showDialog.value = true
            },
            textStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W700)
        )
    }

    if (showDialog.value) {
        WithdrawDialog(
            fullWithdraw = selectedSymbols.value.contains("GEOD"),
            onClose = { showDialog.value = false },
            onWithdraw = {
                showDialog.value = false
                model.withdraw(selectedSymbols.value)
            }
        )
    }
}
