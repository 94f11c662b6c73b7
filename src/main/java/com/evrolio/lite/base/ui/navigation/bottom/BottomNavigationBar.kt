/*
 * Draws a transparent bottom bar with one tab for each entry of bottomBarList, and moves the
 * NavHostController between their routes. BottomNavigationBar reads the current back-stack entry
 * as state, so every navigation recomposes the bar. On each recomposition it works out which tab
 * is selected and gives each BottomNavigationItem a click handler. The item turns the selected
 * flag into colours and a top indicator, while all navigation calls stay in the parent.
 */
package com.evrolio.lite.base.ui.navigation.bottom

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.evrolio.lite.R
import com.evrolio.lite.base.theme.themeRed

@Composable
fun BottomNavigationBar(controller: NavHostController = rememberNavController()) {

    NavigationBar(
        modifier = Modifier.height(94.dp),
        containerColor = Color.Transparent,
        tonalElevation = 0.dp,
    ) {
        // Collected as state so the bar recomposes after each navigate or back press; it is null
        // before the graph has an entry, which leaves every tab unselected.
        val navBackStackEntry by controller.currentBackStackEntryAsState()
        val currentDestination = navBackStackEntry?.destination


        bottomBarList.forEach { model ->
            val selected = currentDestination?.hierarchy?.any { it.route == model.route } == true

            // Keyed on currentDestination so the lambda's route check compares against the
            // destination of this composition, not one captured earlier.
            val onClick = remember(currentDestination, model, controller) {
                {
                    // Tapping the tab that is already shown does nothing.
                    if (currentDestination?.route != model.route) {
                        controller.navigate(model.route) {
                            // Popping back to the start destination keeps at most one tab's stack
                            // above it; saveState stores the popped stack so restoreState can
                            // bring it back when that tab is chosen again.
                            popUpTo(controller.graph.findStartDestination().id) {
                                saveState = true
                            }
                            // Avoids stacking a second copy of the target when it is already on
                            // top.
                            launchSingleTop = true
                            restoreState = true
                        }
                    }
                }
            }

            BottomNavigationItem(
                bottomBar = model,
                selected = selected,
                onClick = onClick,
            )
        }
    }
}

@Composable
fun RowScope.BottomNavigationItem(
    modifier: Modifier = Modifier,
    bottomBar: BottomNavigationBarModel,
    selected: Boolean,
    onClick: () -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // indication = null removes the ripple, while the Tab role and selected flag still reach
    // accessibility services; weight(1f) splits the row equally among the items.
    val semanticsModifier =
        modifier
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                role = Role.Tab,
                onClick = onClick,
            )
            .weight(1f)
            .background(Color.Transparent)

    Box(
        modifier = semanticsModifier,
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The indicator is always laid out and only made visible by its tint, so icons and
            // labels sit at the same height whether the tab is selected or not.
            Icon(
                painter = painterResource(id = R.drawable.ic_instructor),
                contentDescription = null,
                tint = if (selected) themeRed else Color.Transparent,
            )
            // Unselected icons and labels use white at 40% alpha.
            Icon(
                painter = painterResource(id = bottomBar.tabIconIdRes),
                contentDescription = null,
                modifier = Modifier.padding(
                    top = 8.dp
                ),
                tint = if (selected) Color.White else Color.White.copy(0.4f),
            )
            Text(
                text = stringResource(id = bottomBar.stringIdRes),
                modifier = Modifier.padding(
                    top = 4.dp
                ),
                color = if (selected) Color.White else Color.White.copy(0.4f),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400
                ),
            )
        }
    }
}
