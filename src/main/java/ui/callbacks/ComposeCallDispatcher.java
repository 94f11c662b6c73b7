/*
 * Bundles three captured values with a variant number so one no-argument Kotlin function class can
 * stand in for twelve different three-argument calls, spanning certificate pinning, navigation,
 * permission requests, slot-table operations, lazy lists, context menus and text links. invoke()
 * casts first, second and third to the types the chosen call expects and returns its result; the
 * values are stored once and never changed, so repeated calls pass the same objects. Callers must
 * pair each variant with values of matching types, or the casts fail at call time rather than at
 * construction.
 */
package ui.callbacks;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.lazy.LazyItemScopeImpl;
import androidx.compose.foundation.lazy.LazyListItemProviderKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.relocation.BringIntoViewResponderNode;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.State;
import androidx.compose.runtime.changelist.OperationErrorContext;
import androidx.compose.runtime.changelist.OperationKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.AnnotatedString;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import com.evrolio.lite.base.ui.navigation.bottom.BottomNavigationBarKt;
import com.evrolio.lite.base.ui.navigation.bottom.BottomNavigationBarModel;
import com.evrolio.lite.base.widgets.MultiplePermissionsRequestKt;
import com.evrolio.lite.modules.account.WithdrawScreenKt;
import com.evrolio.lite.modules.account.WithdrawViewModel;
import com.evrolio.lite.modules.main.ToturialViewKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.connection.ConnectPlan;

public final class ComposeCallDispatcher implements Function0 {
    // Selects which call invoke() performs.
    public final int variant;
    /**
     * Fields are final and public, so the captured objects can be read but not replaced after
     * construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Takes the values in the order they are stored; for variant 8 the values reach
     * ToturialViewKt.b as second, first, third, so the list belongs in second and the function in
     * first.
     */
    public ComposeCallDispatcher(Object first, Object second, Object third, int i) {
        this.variant = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // No branch checks types beforehand; a null reaches the target call unchanged, since
        // casting null always succeeds.
        switch (this.variant) {
            case 0:
                return CertificatePinner.a((CertificatePinner) this.first, (List) this.second, (String) this.third);
            case 1:
                return BottomNavigationBarKt.f((NavDestination) this.first, (BottomNavigationBarModel) this.second, (NavHostController) this.third);
            case 2:
                return ConnectPlan.a((CertificatePinner) this.first, (Handshake) this.second, (Address) this.third);
            case 3:
                return MultiplePermissionsRequestKt.a((MutableState) this.first, (ManagedActivityResultLauncher) this.second, (String[]) this.third);
            case 4:
                return OperationKt.a((Anchor) this.first, (SlotWriter) this.second, (OperationErrorContext) this.third);
            case 5:
                return WithdrawScreenKt.c((WithdrawViewModel) this.first, (MutableState) this.second, (MutableState) this.third);
            case 6:
                return LazyListItemProviderKt.b((State) this.first, (LazyListState) this.second, (LazyItemScopeImpl) this.third);
            case 7:
                return BringIntoViewResponderNode.a((BringIntoViewResponderNode) this.first, (LayoutCoordinates) this.second, (Function0) this.third);
            case 8:
                // Unlike every other branch, this call takes second before first.
                return ToturialViewKt.b((List) this.second, (Function0) this.first, (MutableIntState) this.third);
            case 9:
                return ContextMenu_androidKt.e((CoroutineScope) this.first, (MutableState) this.second, (TextFieldSelectionState) this.third);
            case 10:
                return ContextMenu_androidKt.b((CoroutineScope) this.first, (MutableState) this.second, (TextFieldSelectionManager) this.third);
            // Variant 11 and any value outside 0 to 10 fall through to the text link call.
            default:
                return TextLinkScope.a((TextLinkScope) this.first, (AnnotatedString.Range) this.second, (UriHandler) this.third);
        }
    }

    /**
     * Fixes variant 8 and takes the list first, matching the argument order ToturialViewKt.b
     * receives, so callers need not reorder for this one case.
     */
    public ComposeCallDispatcher(List second, Function0 first, MutableIntState third) {
        this.variant = 8;
        this.second = second;
        this.first = first;
        this.third = third;
    }
}
