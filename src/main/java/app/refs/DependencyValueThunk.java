/*
 * Returns, on each no-argument invoke, the result of one of thirty zero-argument calls chosen by
 * kind. This lets one Function0 class stand in for many default values and handlers from Compose
 * text, coroutines, Koin, image and HTTP networking, kotlinx.io and the app's own screens. The
 * instance holds no state besides kind, so two instances with equal kinds behave identically.
 */
package app.refs;

import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.foundation.text.TextLinkScope;

import coil3.network.NetworkFetcher;
import coil3.network.okhttp.OkHttpNetworkFetcher;

import com.evrolio.lite.modules.campaign.CampaignKt;
import com.evrolio.lite.modules.main.MainScreenKt;
import com.evrolio.lite.modules.map.OSMScreenKt;
import com.evrolio.lite.modules.map.award.DigAwardScreenKt;
import com.evrolio.lite.modules.map.dialog.DigGameplayKt;
import com.evrolio.lite.modules.map.dialog.GiftBoxInfoKt;
import com.evrolio.lite.modules.map.dialog.GiftBoxTipsKt;
import com.evrolio.lite.modules.map.dialog.RotatingChestAnimationKt;

import io.ktor.client.request.ClientUpgradeContent;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.io.SinksJvmKt;

import org.koin.core.component.KoinScopeComponentKt;

public final class DependencyValueThunk implements Function0 {
    /**
     * Values 0 to 28 each select their own call; 29 and every other value, including negatives,
     * select the default.
     */
    public final int kind;

    public DependencyValueThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CampaignKt.noOp();
            case 1:
                return ProduceKt.a();
            case 2:
                return KoinScopeComponentKt.a();
            case 3:
                return KoinScopeComponentKt.b();
            case 4:
                // Kinds 4 and 9 to 11 all come from the image loader's network fetcher classes,
                // and each calls a different function.
                return NetworkFetcher.Factory.a();
            case 5:
                return MainScreenKt.returnUnit();
            case 6:
                return BasicText_androidKt.b();
            case 7:
                return TextLinkScope.i();
            case 8:
                return TextLinkScope.j();
            case 9:
                return OkHttpNetworkFetcher.d();
            case 10:
                return OkHttpNetworkFetcher.a();
            case 11:
                return OkHttpNetworkFetcher.g();
            case 12:
                // From this kind through 27, values come from the app's own screen and dialog
                // files. Several consecutive kinds share a file, so the kinds for one screen sit
                // next to each other.
                return OSMScreenKt.emptyMapClickHandler();
            case 13:
                return OSMScreenKt.emptyLocateHandler();
            case 14:
                return OSMScreenKt.emptyGiftClickHandler();
            case 15:
                return OSMScreenKt.emptyBackHandler();
            case 16:
                return DigAwardScreenKt.emptyCloseHandler();
            case 17:
                return DigAwardScreenKt.emptyClaimHandler();
            case 18:
                // Kinds 18 and 19 take their values from HTTP client request classes.
                return ClientUpgradeContent.a();
            case 19:
                return HttpRequestBuilder.a();
            case 20:
                return DigGameplayKt.emptyCloseHandler();
            case 21:
                return DigGameplayKt.emptyDismissHandler();
            case 22:
                return GiftBoxInfoKt.emptyConfirmHandler();
            case 23:
                return GiftBoxInfoKt.emptyDismissHandler();
            case 24:
                return GiftBoxTipsKt.emptyConfirmHandler();
            case 25:
                return GiftBoxTipsKt.emptyCancelHandler();
            case 26:
                return GiftBoxTipsKt.emptyDismissHandler();
            case 27:
                return RotatingChestAnimationKt.emptyFinishHandler();
            case 28:
                // Kind 28 and the default both draw from kotlinx.io sink functions and differ only
                // in which one is called.
                return SinksJvmKt.a();
            default:
                return SinksJvmKt.b();
        }
    }
}
