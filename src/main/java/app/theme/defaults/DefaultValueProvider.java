/*
 * Produces a value on demand from one of thirty static no-argument factories, picked by the kind
 * fixed at construction. Nothing is computed until invoke runs, and each call goes back to the
 * factory, so whether callers share one object depends on the target, not on this class. The
 * targets cover app model defaults, a Ktor part-data helper, lifecycle and Compose selection,
 * Material theme, transition and ripple helpers, and navigation bar preview actions.
 */
package app.theme.defaults;

import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.ContentAlphaKt;
import androidx.compose.material.ShapesKt;
import androidx.compose.material.TextKt;
import androidx.compose.material.TypographyKt;
import androidx.compose.material.ripple.RippleThemeKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import com.evrolio.lite.base.model.SnackBarModel;
import com.evrolio.lite.base.ui.navigation.top.NavigationBarKt;
import com.evrolio.lite.rtk.mode.LocationInfo;
import com.evrolio.lite.rtk.mode.LocationLatLng;
import com.evrolio.lite.rtk.mode.MovementLocationPoints;
import com.evrolio.lite.rtk.mode.MovementLocationPointsList;

import io.ktor.http.content.PartData;

import kotlin.jvm.functions.Function0;

// Supplies one of several no-argument values, chosen by kind.
public final class DefaultValueProvider implements Function0 {
    /**
     * Cases 0 to 28 each name their own target, and any other value, negative or beyond 28,
     * returns the RippleThemeKt result.
     */
    public final int kind;

    public DefaultValueProvider(int i2) {
        this.kind = i2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SnackBarModel.defaultValue();
            case 1:
                return PartData.BinaryChannelItem.c();
            case 2:
                return LocalViewModelStoreOwner.a();
            case 3:
                return LocationInfo.defaultValue();
            case 4:
                return LocationLatLng.defaultValue();
            // MovementLocationPoints has two factories, the first at kind 5 and the second at kind
            // 6, so swapping those numbers swaps which default a caller gets.
            case 5:
                return MovementLocationPoints.firstDefaultValue();
            case 6:
                return MovementLocationPoints.secondDefaultValue();
            case 7:
                return MovementLocationPointsList.defaultValue();
            case 8:
                return PlatformSelectionBehaviors_androidKt.b();
            case 9:
                return SelectionRegistrarKt.a();
            case 10:
                return TextSelectionColorsKt.a();
            case 11:
                return ColorsKt.a();
            case 12:
                return ContentAlphaKt.a();
            case 13:
                return ShapesKt.a();
            case 14:
                return TextKt.f();
            case 15:
                return TypographyKt.a();
            // Preview action numbers do not follow kind order. Kinds 16 to 21 reach actions 21,
            // then 35 to 43 by twos, while kinds 22 to 27 reach actions 23 to 33 by twos; for
            // example, kind 24 gives action 27.
            case 16:
                return NavigationBarKt.navigationBarPreviewAction21();
            case 17:
                return NavigationBarKt.navigationBarPreviewAction35();
            case 18:
                return NavigationBarKt.navigationBarPreviewAction37();
            case 19:
                return NavigationBarKt.navigationBarPreviewAction39();
            case 20:
                return NavigationBarKt.navigationBarPreviewAction41();
            case 21:
                return NavigationBarKt.navigationBarPreviewAction43();
            case 22:
                return NavigationBarKt.navigationBarPreviewAction23();
            case 23:
                return NavigationBarKt.navigationBarPreviewAction25();
            case 24:
                return NavigationBarKt.navigationBarPreviewAction27();
            case 25:
                return NavigationBarKt.navigationBarPreviewAction29();
            case 26:
                return NavigationBarKt.navigationBarPreviewAction31();
            case 27:
                return NavigationBarKt.navigationBarPreviewAction33();
            // Kind 28 is the last explicit case. A new target needs its own case before default,
            // since any number above 28 would otherwise return the ripple value.
            case 28:
                return TransitionKt.d();
            default:
                return RippleThemeKt.a();
        }
    }
}
