/*
 * Adapts eight three-argument targets to Kotlin's Function3, with two objects captured at
 * construction placed ahead of the three call arguments. The kind value picks the target. The
 * first and second fields are cast on every call to the types that target needs, so they must
 * agree with kind, or invoke throws ClassCastException. Results come back from the target
 * unchanged.
 */
package androidx.navigation.serialization;

import android.text.Spannable;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt;
import androidx.navigation.NavHostController;
import androidx.navigation.NavType;

import com.evrolio.lite.base.ui.navigation.bottom.BottomNavigationBarKt;
import com.evrolio.lite.modules.account.dialog.TransactionInfoKt;
import com.evrolio.lite.modules.account.widgets.TransactionsItemKt;
import com.evrolio.lite.modules.campaign.CampaignKt;
import com.evrolio.lite.service.repository.config.AppConfigInfo;
import com.evrolio.lite.service.repository.gift.GiftPackInfoMode;
import com.evrolio.lite.service.repository.user.TransactionsInfoMode;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.sync.MutexImpl;

public final class SwitchedPairFunction3 implements Function3 {
    /**
     * Picks the branch in invoke: values 0 to 6 select a case, and anything else runs the
     * MutexImpl default.
     */
    public final int kind;
    /**
     * Becomes the first argument of each target, and its required type changes with kind: a Map
     * for kind 0, a Spannable for kind 2, a MutexImpl for the default.
     */
    public final Object first;
    public final Object second;

    public SwitchedPairFunction3(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kinds 1, 3, 4 and 5 end with a Composer and an Integer, the two extra parameters that
        // Compose passes to composable functions.
        switch (this.kind) {
            case 0:
                return RouteSerializerKt.a((Map) this.first, (RouteBuilder) this.second, (Integer) obj, (String) obj2, (NavType) obj3);
            case 1:
                return BottomNavigationBarKt.navigationBarContent((NavHostController) this.first, (List) this.second, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return SpannableExtensions_androidKt.a((Spannable) this.first, (Function4) this.second, (SpanStyle) obj, (Integer) obj2, (Integer) obj3);
            case 3:
                return TransactionInfoKt.renderCampaignItem((GiftPackInfoMode) this.first, (AppConfigInfo) this.second, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return TransactionsItemKt.renderTokenIcons((TransactionsInfoMode) this.first, (AppConfigInfo) this.second, (FlowRowScope) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                return CampaignKt.drawTokenChips((List) this.first, (AppConfigInfo) this.second, (FlowRowScope) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                // Kind 6 and the default pass second and obj2 without a cast, so any value is
                // accepted in those two positions.
                return BufferedChannel.c((Function1) this.first, this.second, (Throwable) obj, obj2, (CoroutineContext) obj3);
            default:
                return MutexImpl.b((MutexImpl) this.first, this.second, (Throwable) obj, obj2, (CoroutineContext) obj3);
        }
    }
}
