/*
 * Packs many different no-argument calls into one Function0. The constructor stores a target
 * object and an integer selector. Each invoke switches on the selector, casts the target to the
 * type that branch expects and returns whatever that call returns. The selector and the target
 * must agree: a target of the wrong type for the chosen branch fails with ClassCastException when
 * invoke runs, not when the object is built.
 */
package app.factory;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextDelegate;
import androidx.compose.foundation.text.TextFieldDelegate;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.unit.IntRect;

import coil3.ImageLoader;
import coil3.decode.BitmapFactoryDecoder;
import coil3.network.NetworkFetcher;
import coil3.network.okhttp.OkHttpNetworkFetcher;
import coil3.svg.SvgDecoder;

import com.evrolio.lite.modules.campaign.CampaignKt;
import com.evrolio.lite.modules.campaign.CampaignViewModel;
import com.evrolio.lite.modules.leaderboard.LeaderboardScreenKt;
import com.evrolio.lite.modules.leaderboard.LeaderboardViewModel;
import com.evrolio.lite.usecase.GiftPackUseCaseImpl;
import com.google.accompanist.drawablepainter.DrawablePainter;

import io.ktor.client.engine.okhttp.OkHttpEngineKt;
import io.ktor.client.request.forms.MultiPartFormDataContent;
import io.ktor.http.content.OutgoingContent;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.PolymorphicSerializer;

import okhttp3.Call;

import okio.internal.ResourceFileSystem;

import org.koin.core.scope.Scope;

public final class SwitchingSupplier implements Function0 {

    /**
     * Chooses the branch in invoke and is fixed at construction, so one instance always runs the
     * same call.
     */
    public final int kind;
    /**
     * The single argument handed to the selected call. Its runtime type differs by branch, for
     * example a byte array for kind 19 or an ImageLoader for kind 11, and must match that branch's
     * cast.
     */
    public final Object target;

    /**
     * Arguments come in the order target, then selector; SwitchingRunnable takes its selector
     * first.
     */
    public SwitchingSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // For example, kind 9 with a CampaignViewModel target returns the result of
        // CampaignKt.invokeCampaignAction on that view model, while kind 23 or any negative kind
        // reaches the default branch.
        switch (this.kind) {
            case 0:
                return SaveableStateRegistryWrapper.a((SaveableStateRegistryWrapper) this.target);
            case 1:
                return GiftPackUseCaseImpl.provideLazyValue((GiftPackUseCaseImpl) this.target);
            case 2:
                return ResourceFileSystem.a((ResourceFileSystem) this.target);
            case 3:
                return SnapshotStateObserver.b((SnapshotStateObserver) this.target);
            case 4:
                return ImageLoader.Builder.g((ImageLoader.Builder) this.target);
            case 5:
                // Unlike kind 4, this branch reads the target as a CoroutineContext rather than as
                // a builder, so the same helper class is paired with different target types.
                return ImageLoader.Builder.d((CoroutineContext) this.target);
            case 6:
                return DrawablePainter.a((DrawablePainter) this.target);
            case 7:
                return OkHttpEngineKt.a((OutgoingContent.ReadChannelContent) this.target);
            case 8:
                return BitmapFactoryDecoder.a((BitmapFactoryDecoder) this.target);
            case 9:
                return CampaignKt.invokeCampaignAction((CampaignViewModel) this.target);
            case 10:
                return LeaderboardScreenKt.invokeLeaderboardAction((LeaderboardViewModel) this.target);
            case 11:
                return NetworkFetcher.Factory.b((ImageLoader) this.target);
            case 12:
                return BasicTextKt.d((AnnotatedString) this.target);
            case 13:
                return CoreTextFieldKt.h((Orientation) this.target);
            case 14:
                return ((TextFieldDelegate.Companion) null).b((TextDelegate) this.target);
            case 15:
                return TextLinkScope.d((IntRect) this.target);
            case 16:
                return OkHttpNetworkFetcher.f((Call.Factory) this.target);
            case 17:
                return Scope.a((Scope) this.target);
            case 18:
                return SvgDecoder.c((SvgDecoder) this.target);
            case 19:
                return MultiPartFormDataContent.a((byte[]) this.target);
            case 20:
                return AndroidTextContextMenuToolbarProvider.f((TextContextMenuDataProvider) this.target);
            case 21:
                return DefaultTextContextMenuDropdownProvider_androidKt.a((TextContextMenuSession) this.target);
            // Every kind not matched above lands here, so a wrong selector shows up as a
            // ClassCastException against PolymorphicSerializer rather than as an unknown-kind
            // error.
            default:
                return PolymorphicSerializer.a((PolymorphicSerializer) this.target);
        }
    }
}
