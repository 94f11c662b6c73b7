/*
 * Routes a single argument to one of thirty static helpers chosen by a kind fixed at construction,
 * returning that helper's result as the Function1 result. Kinds 0 and 1 reach the map glow widget,
 * 2 the Ktor event definitions, 3 and 4 kotlinx serialization descriptor builders, and 5 onward
 * navigation helpers. The instance holds no state besides kind, so one instance per kind can be
 * reused across calls. The argument's runtime type must match the cast for its kind, or the call
 * fails with a ClassCastException.
 */
package app.composables;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.ActivityNavigator;
import androidx.navigation.AnimBuilder;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavControllerViewModelKt;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.internal.NavBackStackEntryImpl;
import androidx.navigation.internal.NavControllerImpl;

import com.evrolio.lite.modules.map.widget.RotatingGlowKt;

import io.ktor.events.EventDefinition;
import io.ktor.events.Events;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class FunctionDispatcher implements Function1 {
    /**
     * Any value outside 0 to 28, negatives included, falls to the default branch, which expects a
     * NavOptionsBuilder.
     */
    public final int kind;

    public FunctionDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return RotatingGlowKt.transformValue((Integer) obj);
            case 1:
                return RotatingGlowKt.configureGraphicsLayer((GraphicsLayerScope) obj);
            case 2:
                return Events.a((EventDefinition) obj);
            case 3:
                return SerialDescriptorsKt.a((ClassSerialDescriptorBuilder) obj);
            case 4:
                return SerialDescriptorsKt.b((ClassSerialDescriptorBuilder) obj);
            // Kinds 5, 8, 10 and 11 all accept a Context, so mixing up these numbers raises no
            // cast error and just reaches a different helper.
            case 5:
                return ActivityNavigator.c((Context) obj);
            case 6:
                return NavController.f((AnimBuilder) obj);
            // Kinds 7, 15, 16 and 17 all take a PopUpToBuilder; only the kind number tells them
            // apart.
            case 7:
                return NavController.d((PopUpToBuilder) obj);
            case 8:
                return NavController.a((Context) obj);
            case 9:
                return NavControllerViewModelKt.a((CreationExtras) obj);
            case 10:
                return NavDeepLinkBuilder.b((Context) obj);
            case 11:
                return NavDeepLinkBuilder.a((Context) obj);
            // Kinds 12 to 14 and 25 to 27 all cast to NavDestination, so the same argument is
            // valid for any of them.
            case 12:
                return NavDestination.Companion.a((NavDestination) obj);
            case 13:
                return NavGraph.Companion.a((NavDestination) obj);
            case 14:
                return NavGraphBuilder.a((NavDestination) obj);
            case 15:
                return NavOptionsBuilder.c((PopUpToBuilder) obj);
            case 16:
                return NavOptionsBuilder.b((PopUpToBuilder) obj);
            case 17:
                return NavOptionsBuilder.a((PopUpToBuilder) obj);
            case 18:
                return Navigation.a((View) obj);
            case 19:
                return Navigation.b((View) obj);
            case 20:
                return Navigator.a((NavOptionsBuilder) obj);
            // Only the Pair itself is checked; its component types are erased and not verified by
            // this cast.
            case 21:
                return FragmentNavigator.f((Pair) obj);
            case 22:
                return FragmentNavigator.k((CreationExtras) obj);
            case 23:
                return NavBackStackEntryImpl.a((CreationExtras) obj);
            // Kinds 24 and 28 both take a NavBackStackEntry and reach different NavControllerImpl
            // helpers.
            case 24:
                return NavControllerImpl.d((NavBackStackEntry) obj);
            case 25:
                return NavControllerImpl.j((NavDestination) obj);
            case 26:
                return NavControllerImpl.k((NavDestination) obj);
            case 27:
                return NavControllerImpl.m((NavDestination) obj);
            case 28:
                return NavControllerImpl.e((NavBackStackEntry) obj);
            default:
                return NavControllerImpl.l((NavOptionsBuilder) obj);
        }
    }
}
