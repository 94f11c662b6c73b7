/*
 * Packs many no-argument factories and callbacks into one Function0 type. The integer given at
 * construction picks a single target, and each call to invoke runs that target and returns its
 * result. Targets include Coil image loading defaults, Accompanist drawable painting, Compose
 * tooling and lazy layout helpers, Ktor client plugin setup, Koin application helpers, a device
 * setting factory and several wallet and transaction callbacks. Nothing is cached between calls,
 * so each invoke reaches the target again.
 */
package app.init;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;

import coil3.compose.LocalAsyncImageModelEqualityDelegateKt;
import coil3.compose.LocalAsyncImagePreviewHandlerKt;
import coil3.disk.UtilsKt;

import com.evrolio.lite.modules.account.setting.DeviceSettingKt;
import com.evrolio.lite.modules.account.widgets.EvroLioWalletKt;
import com.evrolio.lite.modules.account.widgets.TransactionsItemKt;
import com.google.accompanist.drawablepainter.DrawablePainterKt;

import io.ktor.client.engine.okhttp.OkHttpEngine;
import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.DoubleReceivePluginKt;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.api.ClientPluginInstance;
import io.ktor.client.plugins.api.CreatePluginUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

import org.koin.compose.KoinApplicationKt;

public final class ModuleInitializer implements Function0 {
    // Selects which of the bundled lambda bodies invoke() runs.
    public final int classId;

    /**
     * The selector is not validated. Any value other than 0 to 28 is kept as is and ends up in the
     * default branch.
     */
    public ModuleInitializer(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // No argument is passed in, so no branch casts anything. Each branch returns the target's
        // result as is, typed as Object for the raw Function0 interface.
        switch (this.classId) {
            case 0:
                return LocalAsyncImageModelEqualityDelegateKt.a();
            case 1:
                return LocalAsyncImagePreviewHandlerKt.a();
            case 2:
                return DrawablePainterKt.a();
            case 3:
                return CharDirectionality.a();
            case 4:
                return CompositionErrorContextKt.a();
            case 5:
                return InspectionTablesKt.a();
            case 6:
                return OkHttpEngine.c();
            case 7:
                return DeviceSettingKt.createDeviceSetting();
            case 8:
                return DefaultRequest.DefaultRequestBuilder.a();
            case 9:
                return DoubleReceivePluginKt.a();
            case 10:
                return LazyLayoutItemAnimation.a();
            case 11:
                return UtilsKt.a();
            // Selectors 12 to 15 each reach a different wallet callback helper. Swapping two of
            // these numbers at a construction site changes behaviour without any compile or cast
            // error.
            case 12:
                return EvroLioWalletKt.noopWalletTokensCallbackOne();
            case 13:
                return EvroLioWalletKt.noopWalletTokensCallbackTwo();
            case 14:
                return EvroLioWalletKt.noopRemoteTokensCallbackOne();
            case 15:
                return EvroLioWalletKt.noopRemoteTokensCallbackTwo();
            case 16:
                return TransactionsItemKt.emptyUnitAction();
            case 17:
                return ClientPluginBuilder.a();
            case 18:
                return ClientPluginInstance.a();
            case 19:
                return CreatePluginUtilsKt.a();
            case 20:
                return KoinApplicationKt.l();
            case 21:
                return KoinApplicationKt.b();
            case 22:
                return KoinApplicationKt.f();
            case 23:
                return KoinApplicationKt.e();
            case 24:
                return KoinApplicationKt.i();
            case 25:
                return KoinApplicationKt.d();
            case 26:
                return KoinApplicationKt.s();
            case 27:
                return KoinApplicationKt.h();
            case 28:
                return KoinApplicationKt.m();
            // Every unlisted selector, including negatives, lands here and calls this Koin helper,
            // so a mistyped number goes unnoticed rather than raising an error.
            default:
                return KoinApplicationKt.o();
        }
    }
}
