/*
 * Builds the app's main Compose shell. RouteTransfer shows a tutorial on first open and otherwise
 * MainScreen. MainScreen owns the NavHostController and a tab index state and passes both through
 * pageContent into buildNavGraph. Its Scaffold shows the bottom bar only for five listed routes,
 * and MainViewModel's snackBarModel is fed into a shared SnackbarHostState. Tab destinations come
 * from bottomBarList, each wrapped in AnimatedContent with a slide whose direction depends on its
 * list position, and fixed routes follow for auth, history, settings, profile, withdraw and award
 * pages.
 */
package com.evrolio.lite.modules.main

import android.annotation.SuppressLint
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.evrolio.lite.R
import com.evrolio.lite.base.ui.EvroLioLiteSnackBar
import com.evrolio.lite.base.ui.navigation.bottom.BottomNavigationBar
import com.evrolio.lite.base.ui.navigation.bottom.bottomBarList
import com.evrolio.lite.base.widgets.ChangeStatusBarColor
import com.evrolio.lite.base.widgets.MultiplePermissionsRequest
import com.evrolio.lite.modules.account.AccountScreen
import com.evrolio.lite.modules.account.WithdrawScreen
import com.evrolio.lite.modules.account.auth.AuthThird
import com.evrolio.lite.modules.account.auth.AuthViewModel
import com.evrolio.lite.modules.account.edit.AvatarScreen
import com.evrolio.lite.modules.account.edit.EditProfileScreen
import com.evrolio.lite.modules.account.history.RevenueHistory
import com.evrolio.lite.modules.account.setting.DeviceSettingRoute
import com.evrolio.lite.modules.campaign.CampaignScreen
import com.evrolio.lite.modules.leaderboard.LeaderboardScreen
import com.evrolio.lite.modules.map.OSMScreen
import com.evrolio.lite.modules.map.award.AwardScreen
import com.evrolio.lite.modules.map.award.DigAwardScreen
import com.evrolio.lite.utils.LogUtils
import com.solana.mobilewalletadapter.clientlib.ActivityResultSender
import org.koin.androidx.compose.koinViewModel

/**
 * Hosts navigation, bottom bar and snackbars for the logged-in shell. The same navController is
 * handed to the bottom bar and the NavHost, so both read and change one back stack.
 */
@SuppressLint("UnusedContentLambdaTargetStateParameter")
@Composable
fun MainScreen(
    activity: ComponentActivity,
    activityResultSender: ActivityResultSender? = null,
    snackbarHostState: SnackbarHostState,
    authViewModel: AuthViewModel = koinViewModel(),
    mainViewModel: MainViewModel = koinViewModel(),
    onAction: (String) -> Unit = {},
) {
    val navController = rememberNavController()
    // Remembered across recompositions and starts at 0; togetherWithTransition compares each tab's
    // list index against this value to pick the slide direction.
    val tabIndexState = remember { mutableIntStateOf(0) }
    // Reading the back stack entry as state recomposes MainScreen on every navigation, which
    // re-evaluates showBottomBar below.
    val navBackStackEntry = navController.currentBackStackEntryAsState().value
    // Null before the graph has a current destination; null is not in the list, so the bar stays
    // hidden then.
    val route = navBackStackEntry?.destination?.route
    // For example "mapPage" shows the bar, while "withdraw" or "edit_profile" hide it and let that
    // page use the full height.
    val showBottomBar = route in listOf("leaderboardPage",
        "faqPage",
        "campaignPage",
        "mapPage",
        "accountPage")

    // Collected as state so each new model recomposes MainScreen and re-keys the LaunchedEffect
    // below.
    val snackBarState = mainViewModel.snackBarModel.collectAsState()

    ChangeStatusBarColor(activity, false)
    val permissions = getPermissions()
    // The view model is initialised once the permissions are granted. A denial, or a request
    // that ends with no answer, does nothing extra.
    MultiplePermissionsRequest(
        permissions = permissions,
        onPermissionsDenied = {},
        onPermissionsGranted = { mainViewModel.init() }
    )
    // Keyed on the snackbar value, so a new value cancels any snackbar still suspended in
    // showSnackbar and shows the new one. Re-emitting an equal value does not restart the effect.
    // Empty messages show nothing.
    LaunchedEffect(snackBarState.value) {
        snackBarState.value.let {
            // Logs every value, including ones whose message is empty and so show no snackbar.
            LogUtils.e("---->snackbarMeaasge：${snackBarState.value.toString()}")
            if (it.message.isNotEmpty()) {
                // Suspends until the snackbar is dismissed or its action is used. The action
                // label's name is passed as the action text.
                snackbarHostState.showSnackbar(
                    message = it.message,
                    actionLabel = it.actionLabel.name)
            }
        }

    }

    // When the bottom bar is hidden its slot is empty, so innerPadding's bottom is zero and pages
    // reach the bottom edge.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = { bottomBarContent(showBottomBar, navController) },
        snackbarHost = { snackbarHostContent(snackbarHostState) }
    ) { innerPadding ->
        pageContent(
            navController = navController,
            activityResultSender = activityResultSender,
            authViewModel = authViewModel,
            onAction = onAction,
            mainViewModel = mainViewModel,
            tabIndexState = tabIndexState,
            innerPadding = innerPadding)
    }
}

// Slides in from the right for a tab after the current one, from the left otherwise. The offset
// lambdas receive the full width: unchanged it places content off the right edge, negated off the
// left edge.
private fun togetherWithTransition(
    index: Int,
    tabIndexState: MutableIntState,
    scope: AnimatedContentTransitionScope<String?>
): ContentTransform = if (index > tabIndexState.intValue) {
    (slideInHorizontally(initialOffsetX = { it }) + fadeIn()) togetherWith
        (slideOutHorizontally(targetOffsetX = { -it }) + fadeOut())
} else {
    (slideInHorizontally(initialOffsetX = { -it }) + fadeIn()) togetherWith
        (slideOutHorizontally(targetOffsetX = { it }) + fadeOut())
}

/**
 * Chooses between the tutorial and the main shell from isFirstOpen. The tutorial's callback calls
 * setFirstOpen. Once the flow emits false, recomposition replaces the tutorial with MainScreen,
 * passing the same view models on.
 */
@Composable
fun RouteTransfer(
    activity: ComponentActivity,
    activityResultSender: ActivityResultSender? = null,
    snackbarHostState: SnackbarHostState,
    authViewModel: AuthViewModel = koinViewModel(),
    mainViewModel: MainViewModel = koinViewModel(),
    onAction: (String) -> Unit = {},
    onSetCodeVerifier: (String) -> Unit = {},
) {
    val isFirstOpen = mainViewModel.isFirstOpen.collectAsState().value

    if (isFirstOpen) {
        ToturialView { mainViewModel.setFirstOpen() }
    } else {
        MainScreen(
            activity = activity,
            activityResultSender = activityResultSender,
            snackbarHostState = snackbarHostState,
            authViewModel = authViewModel,
            mainViewModel = mainViewModel,
            onAction = onAction
        )
    }
}

/**
 * Emits nothing when hidden. Otherwise it stacks a full-width background image and the navigation
 * bar in one Box, both aligned to the top start.
 */
@Composable
private fun bottomBarContent(showBottomBar: Boolean, navController: NavHostController) {
    if (showBottomBar) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first so the navigation bar paints over it. FillWidth scales the image height
            // with the screen width.
            Image(
                painter = painterResource(R.drawable.ic_bottom_bar),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            BottomNavigationBar(navController)
        }
    }
}

@Composable
private fun snackbarHostContent(snackbarHostState: SnackbarHostState) {
    // Lifts the snackbar host 150dp off the bottom of its slot, whether or not the bottom bar is
    // visible.
    Box(modifier = Modifier.padding(bottom = 150.dp)) {
        SnackbarHost(
            hostState = snackbarHostState,
            snackbar = { data ->
                snackbarContent(snackbarHostState, data)
            }
        )
    }
}

/**
 * Only forwards the queued message and action label. actionLabel may be null for snackbars queued
 * without one, though MainScreen always supplies it.
 */
@Composable
private fun snackbarContent(snackbarHostState: SnackbarHostState, data: SnackbarData) {
    EvroLioLiteSnackBar(
        hostState = snackbarHostState,
        message = data.visuals.message,
        actionLabel = data.visuals.actionLabel,
    )
}

/**
 * Layers the full-screen background image under the NavHost. Only the bottom inner padding is
 * applied, so pages start at the top edge and stop above the bottom bar.
 */
@Composable
private fun pageContent(
    navController: NavHostController,
    activityResultSender: ActivityResultSender?,
    authViewModel: AuthViewModel,
    onAction: (String) -> Unit,
    mainViewModel: MainViewModel,
    tabIndexState: MutableIntState,
    innerPadding: PaddingValues
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.mipmap.ic_main_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The first composition opens "mapPage". This string must match a route registered by
            // buildNavGraph or the NavHost has no start destination.
            NavHost(
                navController = navController,
                startDestination = "mapPage",
                modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())
            ) {
                buildNavGraph(
                    tabIndexState, navController, activityResultSender, authViewModel,
                    onAction, mainViewModel, this
                )
            }
        }
    }
}

/**
 * Fills the NavHost builder passed in as builder: one destination per bottomBarList entry, then
 * the fixed routes. It is called inside NavHost's lambda, so every route is registered before the
 * start destination is resolved.
 */
@SuppressLint("UnusedContentLambdaTargetStateParameter")
internal fun buildNavGraph(
    tabIndexState: MutableIntState,
    navController: NavHostController,
    activityResultSender: ActivityResultSender?,
    authViewModel: AuthViewModel,
    onAction: (String) -> Unit,
    mainViewModel: MainViewModel,
    builder: NavGraphBuilder
) {
    // The entry's position is used twice, to pick the screen below and as the index in the slide
    // comparison. Reordering bottomBarList changes both.
    bottomBarList.forEachIndexed { index, item ->
        builder.composable(route = item.route) {
            // The transition is chosen per tab. For index 2 against a stored index of 1, content
            // slides in from the right. For index 0 against 1, it slides in from the left.
            AnimatedContent(
                targetState = builder.route,
                label = "",
                transitionSpec = {

                    togetherWithTransition(
                        index = index,
                        tabIndexState = tabIndexState,
                        scope = this,
                    )
                },
            ) {
                // Screens are mapped by position, not by route. Index 0 is the leaderboard, 1 the
                // map, 2 the campaign, and every index from 3 up shows AccountScreen. A fifth
                // entry at index 4 would therefore also show the account page.
                when(index) {
                    0 -> LeaderboardScreen()
                    1 -> OSMScreen(controller = navController)
                    2 -> CampaignScreen()
                    else -> AccountScreen(
                        navController = navController,
                        activityResultSender = activityResultSender
                    )
                }
            }
        }
    }

    // Fixed routes have no slide animation and are reached only by navigating with these exact
    // strings. Each screen gets the shared navController to go back or onward.
    builder.composable(route = "connectWalletAuthThird") {
        AuthThird(navController, authViewModel, onAction)
    }

    builder.composable(route = "revenueHistory") {
        RevenueHistory(navController)
    }

    builder.composable(route = "device_setting") {
        // The device settings page cannot connect by itself. Its connect action is routed to
        // mainViewModel.connectNtrip, so it works on the same MainViewModel instance as the shell.
        DeviceSettingRoute(controller = navController, onClickConnectGeodNet = { mainViewModel.connectNtrip() })
    }

    builder.composable(route = "edit_profile") {
        EditProfileScreen(navController)
    }

    builder.composable(route = "avatar_setting") {
        AvatarScreen(navController)
    }
    builder.composable(route = "withdraw") {
        WithdrawScreen(navController)
    }
    builder.composable(route = "Award") {
        AwardScreen(navController)
    }
    builder.composable(route = "did_award") {
        DigAwardScreen(navController)
    }

}
