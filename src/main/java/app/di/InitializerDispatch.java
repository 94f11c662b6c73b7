/*
 * A single Function1 whose behaviour is picked by the integer kind fixed at construction. Each
 * invoke casts its one argument to the type that kind's target expects, forwards it, and returns
 * the target's result unchanged. Kinds 0, 1, 4, 5 and 19 take a Koin Module and call module
 * registration functions. Kinds 2 and 3 take a Boolean for gift-pack callbacks, and 6 and 18 take
 * a String. The remaining kinds forward to Compose gesture, saver and snapshot helpers, Ktor
 * client helpers, okio zip helpers and, by default, the Coil painter.
 */
package app.di;

import androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.gestures.DraggableElement;
import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.foundation.gestures.TargetedFlingBehaviorKt;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.snapshots.GlobalSnapshot;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import coil3.compose.AsyncImagePainter;

import com.evrolio.lite.datastore.DataStoreModuleKt;
import com.evrolio.lite.hexagon.HexagonModuleKt;
import com.evrolio.lite.koin.KoinViewModuleKt;
import com.evrolio.lite.modules.account.auth.AuthThirdKt;
import com.evrolio.lite.service.repository.gift.GiftPackRepository;
import com.evrolio.lite.solana.SolanaModuleKt;
import com.evrolio.lite.solana.SolanaWalletUseCase;
import com.evrolio.lite.usecase.UseCaseModuleKt;
import com.solana.networking.Rpc20Driver;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.HttpClientEngineConfig;
import io.ktor.client.engine.HttpClientEngineFactory;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

import okio.internal.ResourceFileSystem;
import okio.internal.ZipEntry;
import okio.internal.ZipFilesKt;

import org.koin.core.module.Module;

public final class InitializerDispatch implements Function1 {
    /**
     * Selects the branch in invoke and is final, so one instance always routes to the same target.
     * Values 0 to 28 have explicit cases, and any other value, including negatives, reaches the
     * default branch.
     */
    public final int kind;

    public InitializerDispatch(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // If the argument's type does not match the chosen kind, the cast throws
        // ClassCastException before the target is called.
        switch (this.kind) {
            // Kinds 0, 1, 4, 5 and 19 share the Module input type. For example, new
            // InitializerDispatch(5).invoke(module) hands that module to registerSolanaDefinitions
            // and returns its result.
            case 0:
                return DataStoreModuleKt.registerDataStoreDefinitions((Module) obj);
            case 1:
                return HexagonModuleKt.registerHexagonDefinitions((Module) obj);
            case 2:
                // Kinds 2 and 3 cast to the boxed Boolean and pass it on without unboxing, so no
                // unboxing happens in this class.
                return GiftPackRepository.unitClaimFirstGiftPackCallback((Boolean) obj);
            case 3:
                return GiftPackRepository.unitRobGiftPackCallback((Boolean) obj);
            case 4:
                return KoinViewModuleKt.registerViewModels((Module) obj);
            case 5:
                return SolanaModuleKt.registerSolanaDefinitions((Module) obj);
            case 6:
                return SolanaWalletUseCase.handleStringCallback((String) obj);
            case 7:
                return Rpc20Driver.a((JsonBuilder) obj);
            case 8:
                return BringIntoViewSpec_androidKt.a((CompositionLocalAccessorScope) obj);
            case 9:
                return DragGestureDetectorKt.h((Offset) obj);
            case 10:
                return DragGestureDetectorKt.g((Offset) obj);
            case 11:
                return DragGestureDetectorKt.e((Offset) obj);
            case 12:
                return DragGestureDetectorKt.q((Offset) obj);
            case 13:
                return DragGestureDetectorKt.n((PointerInputChange) obj);
            case 14:
                return DraggableElement.a((PointerInputChange) obj);
            case 15:
                return ScrollableKt.a((PointerInputChange) obj);
            case 16:
                // The Float is passed boxed, exactly as received.
                return TargetedFlingBehaviorKt.a((Float) obj);
            case 17:
                // Kinds 17, 21 and 26 pass obj without a cast, so no type check happens here for
                // them.
                return SaverKt.b(obj);
            case 18:
                return AuthThirdKt.ignoreText((String) obj);
            case 19:
                return UseCaseModuleKt.registerUseCases((Module) obj);
            case 20:
                return HttpClient.b((HttpClient) obj);
            case 21:
                return HttpClientConfig.f(obj);
            case 22:
                return HttpClientConfig.a((HttpClientEngineConfig) obj);
            case 23:
                return HttpClientKt.b((HttpClientConfig) obj);
            case 24:
                return ResourceFileSystem.b((ZipEntry) obj);
            case 25:
                return ZipFilesKt.a((ZipEntry) obj);
            case 26:
                return GlobalSnapshot.a(obj);
            case 27:
                return SnapshotKt.d((SnapshotIdSet) obj);
            case 28:
                return HttpClientEngineFactory.a((HttpClientEngineConfig) obj);
            // The default also covers kinds above 28. For example, kind 29 or -1 casts its
            // argument to AsyncImagePainter.State, and any other argument type throws
            // ClassCastException.
            default:
                return AsyncImagePainter.a((AsyncImagePainter.State) obj);
        }
    }
}
