/*
 * Puts two nav-options configurators behind one Function1. A caseIndex of 0 applies the bottom
 * navigation bar's options, and any other value applies the map screen's options, each using the
 * stored NavHostController and the builder passed to invoke.
 */
package app.ui.screens;

import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;

import com.evrolio.lite.base.ui.navigation.bottom.BottomNavigationBarKt;
import com.evrolio.lite.modules.map.OSMScreenKt;

import kotlin.jvm.functions.Function1;

/** Shared NavOptionsBuilder lambda; caseIndex selects which screen configures the options. */
public final class NavGraphBuilderLambda implements Function1 {
    public final int caseIndex;
    public final NavHostController navController;

    public NavGraphBuilderLambda(NavHostController navHostController, int caseIndex) {
        this.caseIndex = caseIndex;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object builder) {
        switch (this.caseIndex) {
            case 0:
                return BottomNavigationBarKt.configureNavOptions(this.navController, (NavOptionsBuilder) builder);
            // Every non-zero caseIndex reaches this branch, so only 0 selects the bottom bar.
            default:
                return OSMScreenKt.configureNavOptions(this.navController, (NavOptionsBuilder) builder);
        }
    }
}
