/*
 * Supplies no-argument factories that each return the result of one fixed static call, chosen only
 * by kind. Nothing else is captured, so any two instances with the same kind behave identically
 * and can be shared between callers. Most calls fetch a field or helper from a repository model or
 * a Compose default; a few take no model at all.
 */
package lambdas;

import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.OverscrollConfiguration_androidKt;
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.contextmenu.ContextMenuArea_androidKt;
import androidx.compose.runtime.ComputedProvidableCompositionLocal;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import com.evrolio.lite.base.widgets.LoadingAnimationKt;
import com.evrolio.lite.base.widgets.PermissionsDialogKt;
import com.evrolio.lite.service.repository.campaign.CampaignInfo;
import com.evrolio.lite.service.repository.config.AppConfigInfo;
import com.evrolio.lite.service.repository.gift.CoordinatesRequestMode;
import com.evrolio.lite.service.repository.gift.DigChestTokenMode;
import com.evrolio.lite.service.repository.gift.GifePackRequestMode;
import com.evrolio.lite.service.repository.gift.GiftPackInfoByHexagon;
import com.evrolio.lite.service.repository.gift.GiftPackInfoMode;
import com.evrolio.lite.service.repository.gift.GiftPackMode;
import com.evrolio.lite.service.repository.gift.GiftPackRepository;
import com.evrolio.lite.service.repository.user.TransactionsInfoMode;
import com.evrolio.lite.service.repository.user.TransactionsMode;
import com.evrolio.lite.service.repository.user.UserInfoMode;
import com.evrolio.lite.service.repository.user.UserRepository;
import com.evrolio.lite.service.repository.user.WithdrawMode;

import io.ktor.util.date.GMTDate;

import kotlin.jvm.functions.Function0;

// Argument-less factory lambda shared by many call sites; kind selects which one runs.
public final class SwitchedFactoryFunction0 implements Function0 {
    /**
     * This is the only state. It is set once in the constructor and read on every invoke, so an
     * instance always dispatches to the same call.
     */
    public final int kind;

    /**
     * Kind is not range-checked here. An invalid value is noticed nowhere and simply falls to the
     * default branch when invoke runs.
     */
    public SwitchedFactoryFunction0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 28 each map to a distinct call, and every other value, including negatives,
        // returns ContextMenuArea_androidKt.a(). For example, kind 3 returns
        // CampaignInfo.tokensSerializer(), while kind 29 or -1 returns the context-menu result
        // instead of failing.
        switch (kind) {
            case 0:
                return LoadingAnimationKt.getHalfValue();
            case 1:
                return PermissionsDialogKt.onDialogDismissRequest();
            case 2:
                return PermissionsDialogKt.onPreviewDismissRequest();
            // Construction sites depend on these exact numbers, so inserting or reordering a case
            // silently changes what every later kind returns.
            case 3:
                return CampaignInfo.tokensSerializer();
            case 4:
                return GMTDate.b();
            case 5:
                return GMTDate.a();
            case 6:
                return IndicationKt.a();
            case 7:
                return OverscrollConfiguration_androidKt.a();
            case 8:
                return ComputedProvidableCompositionLocal.a();
            case 9:
                return AppConfigInfo.createTokenConfigSerializer();
            case 10:
                return LocalSavedStateRegistryOwnerKt.a();
            case 11:
                return CoordinatesRequestMode.fieldSerializer();
            case 12:
                return DigChestTokenMode.fieldSerializer();
            case 13:
                return GifePackRequestMode.fieldSerializer();
            case 14:
                return GiftPackInfoByHexagon.fieldSerializer();
            case 15:
                return GiftPackInfoMode.stringMapSerializer();
            // Kinds 16, 17 and 18 all call GiftPackMode, but each calls a different method.
            // Swapping two of them would still compile yet hand callers the wrong result.
            case 16:
                return GiftPackMode.groupedHexagonSerializer();
            case 17:
                return GiftPackMode.giftListSerializer();
            case 18:
                return GiftPackMode.claimGiftPackSerializer();
            // Kinds 19 and 20 both come from GiftPackRepository and return whatever those two
            // calls produce.
            case 19:
                return GiftPackRepository.unitCreateGiftPackCallback();
            case 20:
                return GiftPackRepository.unitDigChestCallback();
            case 21:
                return ReceiveContentConfigurationKt.a();
            case 22:
                return SavedStateRegistryImpl.b();
            case 23:
                return TransactionsInfoMode.createTokensSerializer();
            case 24:
                return TransactionsMode.fieldSerializer();
            case 25:
                return UserInfoMode.tokenAccStatusSerializer();
            // Kinds 25 and 26 both read from UserInfoMode, through two separate methods.
            case 26:
                return UserInfoMode.balanceSerializer();
            case 27:
                return UserRepository.noOp();
            case 28:
                return WithdrawMode.fieldSerializer();
            default:
                return ContextMenuArea_androidKt.a();
        }
    }
}
