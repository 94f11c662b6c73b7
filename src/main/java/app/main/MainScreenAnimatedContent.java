/*
 * Chooses one of six route screens by a fixed index and draws it with the navigation controller
 * and the four arguments of an animated-content callback. The index is set once at construction,
 * so each instance always renders the same route. The AnimatedContentScope, NavBackStackEntry,
 * Composer and changed value are cast and passed on unchanged.
 */
package app.main;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.evrolio.lite.modules.main.MainScreenKt;

import kotlin.jvm.functions.Function4;

public final class MainScreenAnimatedContent implements Function4 {
    public final int routeIndex;
    public final NavHostController navController;

    public MainScreenAnimatedContent(NavHostController navController, int routeIndex) {
        this.routeIndex = routeIndex;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object animatedContentScope, Object backStackEntry, Object composer, Object changed) {
        // Indices 0 to 4 each pick a named route. Any other value, such as 5, 7 or -1, falls to
        // the default and shows the dig-award route, so an out-of-range index never fails here.
        switch (this.routeIndex) {
            case 0:
                // Every branch passes the same five arguments in the same order, and only the
                // target method differs. Adding a route means adding a case of this same shape
                // before the default.
                return MainScreenKt.revenueHistoryRoute(
                    this.navController,
                    (AnimatedContentScope) animatedContentScope,
                    (NavBackStackEntry) backStackEntry,
                    (Composer) composer,
                    (Integer) changed
                );
            case 1:
                return MainScreenKt.editProfileRoute(
                    this.navController,
                    (AnimatedContentScope) animatedContentScope,
                    (NavBackStackEntry) backStackEntry,
                    (Composer) composer,
                    (Integer) changed
                );
            case 2:
                return MainScreenKt.avatarRoute(
                    this.navController,
                    (AnimatedContentScope) animatedContentScope,
                    (NavBackStackEntry) backStackEntry,
                    (Composer) composer,
                    (Integer) changed
                );
            case 3:
                return MainScreenKt.withdrawRoute(
                    this.navController,
                    (AnimatedContentScope) animatedContentScope,
                    (NavBackStackEntry) backStackEntry,
                    (Composer) composer,
                    (Integer) changed
                );
            case 4:
                return MainScreenKt.awardRoute(
                    this.navController,
                    (AnimatedContentScope) animatedContentScope,
                    (NavBackStackEntry) backStackEntry,
                    (Composer) composer,
                    (Integer) changed
                );
            default:
                return MainScreenKt.digAwardRoute(
                    this.navController,
                    (AnimatedContentScope) animatedContentScope,
                    (NavBackStackEntry) backStackEntry,
                    (Composer) composer,
                    (Integer) changed
                );
        }
    }
}
