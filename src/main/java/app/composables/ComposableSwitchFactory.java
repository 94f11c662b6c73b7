/*
 * Holds the arguments of one of seventeen composable calls and performs that call when invoked as
 * a Function2 with a Composer and an int. Constructors put up to three objects into untyped slots
 * and two ints into changedFirst and changedSecond, and either take the selector as a parameter or
 * fix it; invoke casts the slots back by selector and passes both ints along unchanged. Because
 * each branch reads its slots in its own order, the slot each constructor writes must match what
 * the branch for its selector reads.
 */
package app.composables;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.evrolio.lite.modules.account.AccountScreenKt;
import com.evrolio.lite.modules.account.AccountViewModel;
import com.evrolio.lite.modules.account.auth.AuthThirdKt;
import com.evrolio.lite.modules.account.auth.AuthViewModel;
import com.evrolio.lite.modules.account.dialog.TransactionInfoKt;
import com.evrolio.lite.modules.account.setting.DeviceSettingKt;
import com.evrolio.lite.modules.account.setting.DeviceSettingViewModel;
import com.evrolio.lite.modules.account.widgets.TransactionsItemKt;
import com.evrolio.lite.modules.leaderboard.LeaderboardItemKt;
import com.evrolio.lite.modules.map.widget.MapOperationKt;
import com.evrolio.lite.modules.map.widget.PromotionCampaignKt;
import com.evrolio.lite.modules.map.widget.RotatingGlowKt;
import com.evrolio.lite.service.repository.config.AppConfigInfo;
import com.evrolio.lite.service.repository.gift.GiftPackInfoMode;
import com.evrolio.lite.service.repository.gift.GiftPackMode;
import com.evrolio.lite.service.repository.leaderboard.LeaderboardMode;
import com.evrolio.lite.service.repository.user.TransactionsInfoMode;
import com.evrolio.lite.service.repository.user.UserInfoMode;
import com.solana.mobilewalletadapter.clientlib.ActivityResultSender;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.logger.Level;
import org.koin.dsl.KoinConfiguration;

public final class ComposableSwitchFactory implements Function2 {

    // Selects which composable invoke() forwards to.
    public final int kind;
    /**
     * Forwarded unchanged in every branch; cases 11 and 12 interleave changedFirst between the
     * object arguments rather than placing both ints after them.
     */
    public final int changedFirst;
    public final int changedSecond;
    /**
     * Untyped slots read with per-selector casts: a branch that expects, say, a Modifier in
     * factoryArg1 fails with ClassCastException if something else was stored there.
     */
    public final Object factoryArg1;
    public final Object factoryArg2;
    public final Object factoryArg3;

    /**
     * General constructor with an explicit selector in the fifth position; obj, obj2 and obj3 fill
     * factoryArg1 to factoryArg3 in order. That layout matches branches that pass their slots in
     * slot order, such as 0, 1, 4, 6, 8, 13, 14, 15 and the default.
     */
    public ComposableSwitchFactory(int i, Object obj, int i2, Object obj2, int i3, Object obj3) {
        this.kind = i3;
        this.factoryArg1 = obj;
        this.factoryArg2 = obj2;
        this.factoryArg3 = obj3;
        this.changedFirst = i;
        this.changedSecond = i2;
    }

    /**
     * Fixes selector 5 and stores the colours in factoryArg2 and the Modifier in factoryArg1,
     * which is where case 5 reads them; the call then passes the colours first and the Modifier
     * second.
     */
    public ComposableSwitchFactory(ContextMenuColors contextMenuColors, Modifier modifier, Function3 function3, int i, int i2) {
        this.kind = 5;
        this.factoryArg2 = contextMenuColors;
        this.factoryArg1 = modifier;
        this.factoryArg3 = function3;
        this.changedFirst = i;
        this.changedSecond = i2;
    }

    /**
     * Fixes selector 11; the two plain objects go to factoryArg2 and factoryArg3 and come back out
     * uncast, so any value, null included, is passed on as given.
     */
    public ComposableSwitchFactory(LazyLayoutItemProvider lazyLayoutItemProvider, Object obj, int i, Object obj2, int i2) {
        this.kind = 11;
        this.factoryArg1 = lazyLayoutItemProvider;
        this.factoryArg2 = obj;
        this.changedFirst = i;
        this.factoryArg3 = obj2;
        this.changedSecond = i2;
    }

    /**
     * Fixes selector 3; the Modifier goes to factoryArg1 although case 3 passes it third, after
     * the controller from factoryArg2 and the graph from factoryArg3.
     */
    public ComposableSwitchFactory(NavHostController navHostController, NavGraph navGraph, Modifier modifier, int i, int i2) {
        this.kind = 3;
        this.factoryArg2 = navHostController;
        this.factoryArg3 = navGraph;
        this.factoryArg1 = modifier;
        this.changedFirst = i;
        this.changedSecond = i2;
    }

    /**
     * Fixes selector 12; factoryArg1 stays uncast and is handed on first, followed by
     * changedFirst, the pinned list and the Function2.
     */
    public ComposableSwitchFactory(Object obj, int i, LazyLayoutPinnedItemList lazyLayoutPinnedItemList, Function2 function2, int i2) {
        this.kind = 12;
        this.factoryArg1 = obj;
        this.changedFirst = i;
        this.factoryArg2 = lazyLayoutPinnedItemList;
        this.factoryArg3 = function2;
        this.changedSecond = i2;
    }

    /**
     * Explicit-selector constructor whose second object goes to factoryArg3 and whose Function0
     * goes to factoryArg2, matching cases 2, 7, 9 and 10, which pass factoryArg1, factoryArg3,
     * factoryArg2 in that order. For example, new ComposableSwitchFactory(s1, s2, f, 1, 0, 7)
     * stores s1, f, s2, and invoke(composer, 5) calls recomposeAccountTextRow(s1, s2, f, 1, 0,
     * composer, 5).
     */
    public ComposableSwitchFactory(Object obj, Object obj2, Function0 function0, int i, int i2, int i3) {
        this.kind = i3;
        this.factoryArg1 = obj;
        this.factoryArg3 = obj2;
        this.factoryArg2 = function0;
        this.changedFirst = i;
        this.changedSecond = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // A null second argument throws NullPointerException on unboxing before any branch runs; a
        // non-Composer first argument throws ClassCastException.
        int intValue = (Integer) obj2;
        switch (i) {
            // Case 0 passes factoryArg2 then factoryArg3 as its two Function0 values; built with
            // the Function0-taking constructor, that constructor's Function0 parameter would
            // arrive second and its second object third, the reverse of their argument order.
            case 0:
                Modifier modifier = (Modifier) factoryArg1;
                Function0 function0 = (Function0) factoryArg2;
                Function0 function02 = (Function0) factoryArg3;
                return MapOperationKt.recomposeMapOperationActions(modifier, function0, function02, changedFirst, changedSecond, composer, intValue);
            case 1:
                Modifier modifier2 = (Modifier) factoryArg1;
                List list = (List) factoryArg2;
                GiftPackMode giftPackMode = (GiftPackMode) factoryArg3;
                return PromotionCampaignKt.recomposePromotionCampaign(modifier2, list, giftPackMode, changedFirst, changedSecond, composer, intValue);
            case 2:
                Modifier modifier3 = (Modifier) factoryArg1;
                String str = (String) factoryArg3;
                Function0 function03 = (Function0) factoryArg2;
                return RotatingGlowKt.updateDigGameplayItem(modifier3, str, function03, changedFirst, changedSecond, composer, intValue);
            case 3:
                NavHostController navHostController = (NavHostController) factoryArg2;
                NavGraph navGraph = (NavGraph) factoryArg3;
                Modifier modifier4 = (Modifier) factoryArg1;
                return NavHostKt.v(navHostController, navGraph, modifier4, changedFirst, changedSecond, composer, intValue);
            // Cases 4 and 5 both target ContextMenuUi_androidKt but with different orders and
            // lambda types: case 4 passes the Modifier first and a Function1, case 5 the colours
            // first and a Function3.
            case 4:
                Modifier modifier5 = (Modifier) factoryArg1;
                ContextMenuColors contextMenuColors = (ContextMenuColors) factoryArg2;
                Function1 function1 = (Function1) factoryArg3;
                return ContextMenuUi_androidKt.c(modifier5, contextMenuColors, function1, changedFirst, changedSecond, composer, intValue);
            case 5:
                ContextMenuColors contextMenuColors2 = (ContextMenuColors) factoryArg2;
                Modifier modifier6 = (Modifier) factoryArg1;
                Function3 function3 = (Function3) factoryArg3;
                return ContextMenuUi_androidKt.b(contextMenuColors2, modifier6, function3, changedFirst, changedSecond, composer, intValue);
            case 6:
                NavHostController navHostController2 = (NavHostController) factoryArg1;
                AccountViewModel accountViewModel = (AccountViewModel) factoryArg2;
                ActivityResultSender activityResultSender = (ActivityResultSender) factoryArg3;
                return AccountScreenKt.recomposeAccountScreen(navHostController2, accountViewModel, activityResultSender, changedFirst, changedSecond, composer, intValue);
            case 7:
                String str2 = (String) factoryArg1;
                String str3 = (String) factoryArg3;
                Function0 function04 = (Function0) factoryArg2;
                return AccountScreenKt.recomposeAccountTextRow(str2, str3, function04, changedFirst, changedSecond, composer, intValue);
            case 8:
                NavHostController navHostController3 = (NavHostController) factoryArg1;
                AuthViewModel authViewModel = (AuthViewModel) factoryArg2;
                Function1 function12 = (Function1) factoryArg3;
                return AuthThirdKt.invokeAuthThird(navHostController3, authViewModel, function12, changedFirst, changedSecond, composer, intValue);
            case 9:
                GiftPackInfoMode giftPackInfoMode = (GiftPackInfoMode) factoryArg1;
                AppConfigInfo appConfigInfo = (AppConfigInfo) factoryArg3;
                Function0 function05 = (Function0) factoryArg2;
                return TransactionInfoKt.recomposeTransactionInfo(giftPackInfoMode, appConfigInfo, function05, changedFirst, changedSecond, composer, intValue);
            case 10:
                NavHostController navHostController4 = (NavHostController) factoryArg1;
                DeviceSettingViewModel deviceSettingViewModel = (DeviceSettingViewModel) factoryArg3;
                Function0 function06 = (Function0) factoryArg2;
                return DeviceSettingKt.recomposeDeviceSetting(navHostController4, deviceSettingViewModel, function06, changedFirst, changedSecond, composer, intValue);
            case 11:
                LazyLayoutItemProvider lazyLayoutItemProvider = (LazyLayoutItemProvider) factoryArg1;
                Object obj3 = factoryArg2;
                return LazyLayoutItemContentFactoryKt.a(lazyLayoutItemProvider, obj3, changedFirst, factoryArg3, changedSecond, composer, intValue);
            // The first slot is passed without a cast, so any object, null included, reaches the
            // call.
            case 12:
                Object obj4 = factoryArg1;
                LazyLayoutPinnedItemList lazyLayoutPinnedItemList = (LazyLayoutPinnedItemList) factoryArg2;
                Function2 function2 = (Function2) factoryArg3;
                return LazyLayoutPinnableItemKt.b(obj4, changedFirst, lazyLayoutPinnedItemList, function2, changedSecond, composer, intValue);
            case 13:
                TransactionsInfoMode transactionsInfoMode = (TransactionsInfoMode) factoryArg1;
                AppConfigInfo appConfigInfo2 = (AppConfigInfo) factoryArg2;
                Function1 function13 = (Function1) factoryArg3;
                return TransactionsItemKt.transactionsItemUpdate(transactionsInfoMode, appConfigInfo2, function13, changedFirst, changedSecond, composer, intValue);
            case 14:
                KoinConfiguration koinConfiguration = (KoinConfiguration) factoryArg1;
                Level level = (Level) factoryArg2;
                Function2 function22 = (Function2) factoryArg3;
                return KoinApplicationKt.a(koinConfiguration, level, function22, changedFirst, changedSecond, composer, intValue);
            case 15:
                Modifier modifier7 = (Modifier) factoryArg1;
                UserInfoMode userInfoMode = (UserInfoMode) factoryArg2;
                LeaderboardMode leaderboardMode = (LeaderboardMode) factoryArg3;
                return LeaderboardItemKt.recomposeLeaderboardItem(modifier7, userInfoMode, leaderboardMode, changedFirst, changedSecond, composer, intValue);
            // Selector 16 and every value beyond the listed cases, negatives included, end here; a
            // mistyped selector in either explicit-selector constructor therefore still runs this
            // branch, and the casts fail unless the slots happen to hold a Modifier, a Function1
            // and a Function2.
            default:
                Modifier modifier8 = (Modifier) factoryArg1;
                Function1 function14 = (Function1) factoryArg2;
                Function2 function23 = (Function2) factoryArg3;
                return AndroidTextContextMenuToolbarProvider_androidKt.c(modifier8, function14, function23, changedFirst, changedSecond, composer, intValue);
        }
    }
}
