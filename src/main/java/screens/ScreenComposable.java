/*
 * Captures the arguments of one of eleven composable calls so Compose can replay the call later
 * through Function2.invoke, with a Composer and a boxed Integer of flags. Each constructor writes
 * its parameters into four untyped slots plus changed and defaults, and either sets mode or takes
 * it as a parameter. invoke switches on mode, casts the slots back and calls the matching
 * function. The slots are filled so that invoke passes them back in the constructor's parameter
 * order, whatever the slot names. A mode and slot types that disagree fail with ClassCastException
 * only when invoke runs.
 */
package screens;

import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import com.evrolio.lite.base.ui.navigation.top.NavigationBarButton;
import com.evrolio.lite.base.ui.navigation.top.NavigationBarKt;
import com.evrolio.lite.base.widgets.MultiplePermissionsRequestKt;
import com.evrolio.lite.modules.account.setting.DeviceSettingKt;
import com.evrolio.lite.modules.account.widgets.TransactionsItemKt;
import com.evrolio.lite.modules.campaign.CampaignKt;
import com.evrolio.lite.modules.map.award.AwardScreenKt;
import com.evrolio.lite.modules.map.award.DigAwardScreenKt;
import com.evrolio.lite.modules.map.dialog.GiftBoxInfoKt;
import com.evrolio.lite.service.repository.campaign.CampaignInfo;
import com.evrolio.lite.service.repository.config.AppConfigInfo;
import com.evrolio.lite.service.repository.gift.GiftPackInfoByHexagon;
import com.evrolio.lite.service.repository.gift.GiftPackInfoMode;
import com.evrolio.lite.service.repository.gift.GiftPackMode;

import java.io.Serializable;
import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenComposable implements Function2 {
    /**
     * Selects the switch branch. Values 0 to 9 have their own cases, and every other value,
     * including the 10 set for the gift-box call, takes the default branch.
     */
    public final int mode;
    /**
     * The four slots carry no fixed meaning. For instance, third is a String in modes 0, 1, 3, 8
     * and 9, a Function0 in modes 2, 7 and 10, and a LazyLayoutPrefetchState in modes 4 and 5.
     */
    public final Object first;
    public final Object third;
    public final Object second;
    public final Object fourth;
    /**
     * changed and defaults go to every target as they are, just before the Composer and the
     * unboxed flags.
     */
    public final int changed;
    public final int defaults;

    /**
     * The caller picks the mode. text lands in third, so cases 0 and 8, which pass first, second,
     * third and fourth in that order, keep the parameter order.
     */
    public ScreenComposable(Object firstValue, Object secondValue, String text, Object fourthValue, int changed, int defaults, int mode) {
        this.mode = mode;
        this.first = firstValue;
        this.second = secondValue;
        this.third = text;
        this.fourth = fourthValue;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // flags must be a boxed Integer. Each branch unboxes it and passes it last, after the
        // Composer cast from the first argument.
        switch (this.mode) {
            case 0:
                return NavigationBarKt.navigationBarUpdate((Modifier) this.first, (NavigationBarButton) this.second, (String) this.third, (List) this.fourth, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                return MultiplePermissionsRequestKt.rerunMultiplePermissionsRequest((String) this.third, (String[]) this.first, (Function0) this.second, (Function0) this.fourth, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 2:
                return ContextMenuUi_androidKt.d((PopupPositionProvider) this.second, (Function0) this.third, (Modifier) this.first, (Function1) this.fourth, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 3:
                return DeviceSettingKt.deviceSettingUpdate((String) this.third, (String) this.first, (Function0) this.second, (Function3) this.fourth, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 4:
                return LazyLayoutKt.b((Function0) this.second, (Modifier) this.first, (LazyLayoutPrefetchState) this.third, (Function2) this.fourth, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 5:
                return LazyLayoutKt.a((Function0) this.second, (Modifier) this.first, (LazyLayoutPrefetchState) this.third, (LazyLayoutMeasurePolicy) this.fourth, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 6:
                return TransactionsItemKt.accountRevenueHistoryUpdate((List) this.fourth, (AppConfigInfo) this.first, (Function0) this.second, (Function1) this.third, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 7:
                return CampaignKt.recomposeCampaign((GiftPackMode) this.first, (AppConfigInfo) this.second, (List) this.fourth, (Function0) this.third, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 8:
                return AwardScreenKt.awardScreenUpdate((GiftPackInfoMode) this.first, (CampaignInfo) this.second, (String) this.third, (AppConfigInfo) this.fourth, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 9:
                // Trace: new ScreenComposable(modifier, "a", "b", config, 3, 0) sets mode 9 and
                // stores "a" in third and "b" in second. This call then receives modifier, "a",
                // "b", config, 3, 0 in that order.
                return DigAwardScreenKt.digAwardScreenUpdate((Modifier) this.first, (String) this.third, (String) this.second, (AppConfigInfo) this.fourth, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            default:
                return GiftBoxInfoKt.giftBoxInfoUpdate((GiftPackInfoByHexagon) this.first, (List) this.fourth, (AppConfigInfo) this.second, (Function0) this.third, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
        }
    }

    public ScreenComposable(Modifier modifier, String text, String secondText, AppConfigInfo config, int changed, int defaults) {
        this.mode = 9;
        this.first = modifier;
        this.third = text;
        this.second = secondText;
        this.fourth = config;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Used for mode 2. Case 2 reads slots second, third, first and fourth in that order, which
     * matches these parameters.
     */
    public ScreenComposable(PopupPositionProvider positionProvider, Function0 onDismiss, Modifier modifier, Function1 content, int changed, int defaults) {
        this.mode = 2;
        this.second = positionProvider;
        this.third = onDismiss;
        this.first = modifier;
        this.fourth = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Mode 10 has no case of its own, so it reaches the default branch, which calls
     * giftBoxInfoUpdate.
     */
    public ScreenComposable(GiftPackInfoByHexagon giftPackInfo, List list, AppConfigInfo config, Function0 callback, int changed, int defaults) {
        this.mode = 10;
        this.first = giftPackInfo;
        this.fourth = list;
        this.second = config;
        this.third = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Used for mode 7. Case 7 reads first, second, fourth and third, which restores this parameter
     * order.
     */
    public ScreenComposable(GiftPackMode giftPackMode, AppConfigInfo config, List list, Function0 callback, int changed, int defaults) {
        this.mode = 7;
        this.first = giftPackMode;
        this.second = config;
        this.fourth = list;
        this.third = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Serves modes 1 and 3. Mode 1 expects a String[] for serializable and a Function0 for
     * otherFunction, while mode 3 expects a String and a Function3. The wrong pairing throws when
     * invoke casts.
     */
    public ScreenComposable(String text, Serializable serializable, Function0 function, Function otherFunction, int changed, int defaults, int mode) {
        this.mode = mode;
        this.third = text;
        this.first = serializable;
        this.second = function;
        this.fourth = otherFunction;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Used for mode 6. Reading the slots as fourth, first, second, third mirrors this parameter
     * list.
     */
    public ScreenComposable(List list, AppConfigInfo config, Function0 callback, Function1 onItem, int changed, int defaults) {
        this.mode = 6;
        this.fourth = list;
        this.first = config;
        this.second = callback;
        this.third = onItem;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Serves modes 4 and 5, which differ only in policy: mode 4 casts it to Function2 and mode 5
     * to LazyLayoutMeasurePolicy.
     */
    public ScreenComposable(Function0 function, Modifier modifier, LazyLayoutPrefetchState state, Object policy, int changed, int defaults, int mode) {
        this.mode = mode;
        this.second = function;
        this.first = modifier;
        this.third = state;
        this.fourth = policy;
        this.changed = changed;
        this.defaults = defaults;
    }
}
