/*
 * Lets a single no-argument Function0 class stand in for twenty-nine different zero-argument
 * static calls across Compose, lifecycle, navigation, image loading, HTTP parsing, JSON
 * serialization and app map code. The only state is the selector fixed at construction; each
 * invoke calls the chosen function afresh and returns its result without caching it.
 */
package app.suppliers;

import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.navigation.internal.NavBackStackEntryImpl;

import coil3.util.ServiceLoaderComponentRegistry;

import com.evrolio.lite.modules.map.widget.MapOperationKt;
import com.evrolio.lite.modules.map.widget.RotatingGlowKt;
import com.evrolio.lite.ntrip.mode.ConnectStatusModel;

import io.ktor.http.Cookie;
import io.ktor.http.CookieDateParser;
import io.ktor.http.HttpHeaderValueParserKt;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.JsonElementSerializer;

public final class ProviderSupplier implements Function0 {

    // Selects which supplier invoke() forwards to.
    public final int kind;

    /**
     * A selector from 0 to 27 reaches a named case; any other int is not rejected and reaches
     * TextFieldSelectionState.l instead of throwing.
     */
    public ProviderSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Neighbouring selectors often call sibling functions of one class, for example 12 and 13
        // both on Cookie and 14 to 18 on CookieDateParser, so a miscounted selector still compiles
        // and runs but returns a different value.
        switch (this.kind) {
            case 0:
                return ServiceLoaderComponentRegistry.a();
            case 1:
                return ServiceLoaderComponentRegistry.b();
            case 2:
                return MapOperationKt.defaultMapOperationValue();
            case 3:
                return MapOperationKt.initialMapOperationValue();
            case 4:
                return MapOperationKt.emptyMapOperationValue();
            case 5:
                return MapOperationKt.fallbackMapOperationValue();
            case 6:
                return RotatingGlowKt.doNothing();
            case 7:
                return ViewModelLazy.a();
            case 8:
                return NavBackStackEntryImpl.c();
            case 9:
                return NavBackStackEntryImpl.b();
            case 10:
                return TextContextMenuProviderKt.a();
            case 11:
                return TextContextMenuProviderKt.b();
            case 12:
                return Cookie.a();
            case 13:
                return Cookie.b();
            case 14:
                return CookieDateParser.g();
            case 15:
                return CookieDateParser.a();
            case 16:
                return CookieDateParser.i();
            case 17:
                return CookieDateParser.e();
            case 18:
                return CookieDateParser.d();
            case 19:
                return HttpHeaderValueParserKt.a();
            case 20:
                return HttpHeaderValueParserKt.b();
            case 21:
                return ConnectStatusModel.provideValue();
            case 22:
                return JsonElementSerializer.b();
            case 23:
                return JsonElementSerializer.c();
            case 24:
                return JsonElementSerializer.d();
            case 25:
                return JsonElementSerializer.e();
            case 26:
                return JsonElementSerializer.f();
            case 27:
                return LocalLifecycleOwnerKt.a();
            // Selector 28 and every unlisted value come here.
            default:
                return TextFieldSelectionState.l();
        }
    }
}
