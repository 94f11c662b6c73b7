/*
 * Packs many two-argument functions into one Function2 class. Each instance holds an index fixed
 * at construction, and invoke switches on it, casts its two arguments to the types that case
 * expects, and forwards them to one static target. Most cases take a Koin Scope and
 * ParametersHolder and return a repository, service, use case or view model built from them. The
 * rest forward to coroutine-context, saver, layout or lazy list and grid helpers. Instances share
 * no state beyond the index, and a caller must pass arguments that match its index's case.
 */
package app.dispatch;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.unit.LayoutDirection;

import com.evrolio.lite.hexagon.HexagonModuleKt;
import com.evrolio.lite.koin.KoinViewModuleKt;
import com.evrolio.lite.solana.SolanaModuleKt;
import com.evrolio.lite.usecase.UseCaseModuleKt;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.flow.internal.SafeCollector;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ModuleInvoker implements Function2 {
    /**
     * Selects the case in invoke and never changes, since it is final. Any value outside 0 to 28,
     * including a negative one, falls to the default case.
     */
    public final int index;

    public ModuleInvoker(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts are checked only at run time. For example, an instance built with index 5 that
        // receives a String as its first argument throws ClassCastException before any view-model
        // factory runs.
        switch (this.index) {
            case 0:
                // Cases 0, 1, 5 to 17, 19 and 20 follow the Koin definition shape of (Scope,
                // ParametersHolder) and return whatever the provider builds.
                return HexagonModuleKt.provideHexagonRepository((Scope) obj, (ParametersHolder) obj2);
            case 1:
                return HexagonModuleKt.provideHexagonService((Scope) obj, (ParametersHolder) obj2);
            case 2:
                // Cases 2 to 4 and the default pair an accumulator (String, CoroutineContext,
                // Integer or Boolean) with a CoroutineContext.Element. This is the argument shape
                // that CoroutineContext.fold passes to its operation.
                return CombinedContext.a((String) obj, (CoroutineContext.Element) obj2);
            case 3:
                return CoroutineContext.DefaultImpls.a((CoroutineContext) obj, (CoroutineContext.Element) obj2);
            case 4:
                return SafeCollector.a((Integer) obj, (CoroutineContext.Element) obj2);
            case 5:
                return KoinViewModuleKt.createAccountViewModel((Scope) obj, (ParametersHolder) obj2);
            case 6:
                return KoinViewModuleKt.createWithdrawViewModel((Scope) obj, (ParametersHolder) obj2);
            case 7:
                return KoinViewModuleKt.createRevenueHistoryViewModel((Scope) obj, (ParametersHolder) obj2);
            case 8:
                return KoinViewModuleKt.createMapViewModel((Scope) obj, (ParametersHolder) obj2);
            case 9:
                return KoinViewModuleKt.createDigAwardViewModel((Scope) obj, (ParametersHolder) obj2);
            case 10:
                return KoinViewModuleKt.createTopUpViewModel((Scope) obj, (ParametersHolder) obj2);
            case 11:
                return KoinViewModuleKt.createTransactionInfoViewModel((Scope) obj, (ParametersHolder) obj2);
            case 12:
                return KoinViewModuleKt.createHexagonViewModel((Scope) obj, (ParametersHolder) obj2);
            case 13:
                return KoinViewModuleKt.createWalletViewModel((Scope) obj, (ParametersHolder) obj2);
            case 14:
                return KoinViewModuleKt.createAppConfigViewModel((Scope) obj, (ParametersHolder) obj2);
            case 15:
                return KoinViewModuleKt.createTokenListViewModel((Scope) obj, (ParametersHolder) obj2);
            case 16:
                return SolanaModuleKt.provideSolanaRpcClient((Scope) obj, (ParametersHolder) obj2);
            case 17:
                return SolanaModuleKt.provideSolanaRepository((Scope) obj, (ParametersHolder) obj2);
            case 18:
                // Case 18 is the only one whose second argument is passed on uncast, so any value
                // type is accepted there.
                return SaverKt.a((SaverScope) obj, obj2);
            case 19:
                return UseCaseModuleKt.provideWalletUseCase((Scope) obj, (ParametersHolder) obj2);
            case 20:
                return UseCaseModuleKt.provideRewardUseCase((Scope) obj, (ParametersHolder) obj2);
            case 21:
                return Arrangement.b((Integer) obj, (LayoutDirection) obj2);
            case 22:
                // Cases 22 to 24 and 26 to 28 take a SaverScope plus a LazyListState or
                // LazyGridState, the pair a Saver's save function receives.
                return LazyListState.c((SaverScope) obj, (LazyListState) obj2);
            case 23:
                return ((LazyListState.Companion) null).c((SaverScope) obj, (LazyListState) obj2);
            case 24:
                return ((LazyListState.Companion) null).a((SaverScope) obj, (LazyListState) obj2);
            case 25:
                // Case 25 takes a LazyGridItemSpanScope and an Integer, the shape of a per-item
                // span callback for a lazy grid.
                return LazyGridIntervalContent.e((LazyGridItemSpanScope) obj, (Integer) obj2);
            case 26:
                return LazyGridState.b((SaverScope) obj, (LazyGridState) obj2);
            case 27:
                return ((LazyGridState.Companion) null).b((SaverScope) obj, (LazyGridState) obj2);
            case 28:
                return ((LazyGridState.Companion) null).a((SaverScope) obj, (LazyGridState) obj2);
            default:
                // Every index not matched above lands here, not only 29.
                return CoroutineContextKt.c((Boolean) obj, (CoroutineContext.Element) obj2);
        }
    }
}
