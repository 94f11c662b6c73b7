/*
 * Holds the arguments of one of two composable content calls, so the Compose runtime can rerun it
 * later through Function2 by passing a Composer and an integer. Each constructor fixes the kind:
 * the wallet constructor sets 0 and the gift box constructor sets 1. The generic fields first,
 * second and third hold different types depending on that kind. Invoke casts those fields back to
 * their types, adds the composer and integer it receives, and forwards everything to the matching
 * recompose function.
 */
package app.eldania;

import androidx.compose.runtime.Composer;

import com.evrolio.lite.modules.account.widgets.EvroLioWalletKt;
import com.evrolio.lite.modules.map.dialog.GiftBoxInfoKt;
import com.evrolio.lite.service.repository.config.AppConfigInfo;
import com.evrolio.lite.service.repository.gift.GiftPackInfoMode;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentThunk implements Function2 {
    public final int kind;
    public final AppConfigInfo appConfig;
    /**
     * Holds the values map for kind 0 and the GiftPackInfoMode for kind 1.
     */
    public final Object first;
    public final boolean noAds;
    public final Object second;
    public final Object third;
    public final int scaleRatio;
    /**
     * The changed value stored at construction. It is passed separately from the integer that
     * invoke receives, so both reach the target.
     */
    public final int changed;

    public ComposeContentThunk(AppConfigInfo appConfig, Map values, boolean noAds, List items, Function1 onSelect,
            int scaleRatio, int changed) {
        this.kind = 0;
        this.appConfig = appConfig;
        this.first = values;
        this.noAds = noAds;
        this.second = items;
        this.third = onSelect;
        this.scaleRatio = scaleRatio;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Map values = (Map) this.first;
                    List items = (List) this.second;
                    Function1 onSelect = (Function1) this.third;
                    Composer composer = (Composer) composerArg;
                    // The second argument must be a non-null Integer, because unboxing null here
                    // throws NullPointerException.
                    int intValue = (Integer) changedArg;
                    return EvroLioWalletKt.walletRecompose(appConfig, values, noAds, items, onSelect, scaleRatio,
                            changed, composer, intValue);
                }
            // Only instances built by the gift box constructor reach this branch, since no
            // constructor sets a kind other than 0 or 1.
            default:
                {
                    GiftPackInfoMode giftPackInfoMode = (GiftPackInfoMode) this.first;
                    String id = (String) this.second;
                    String sessionToken = (String) this.third;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return GiftBoxInfoKt.giftBoxInfoRecompose(giftPackInfoMode, id, sessionToken, appConfig, noAds,
                            scaleRatio, changed, composer, intValue);
                }
        }
    }

    /**
     * Argument order differs from field order: first, second and third receive the mode, id and
     * session token, and appConfig comes fourth.
     */
    public ComposeContentThunk(GiftPackInfoMode giftPackInfoMode, String id, String sessionToken, AppConfigInfo appConfig, boolean noAds, int scaleRatio, int changed) {
        this.kind = 1;
        this.first = giftPackInfoMode;
        this.second = id;
        this.third = sessionToken;
        this.appConfig = appConfig;
        this.noAds = noAds;
        this.scaleRatio = scaleRatio;
        this.changed = changed;
    }
}
