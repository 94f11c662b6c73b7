/*
 * A single Function2 that calls one of four screen composables again when Compose restarts its
 * group. caseIndex chooses the target: 0 is the bottom navigation bar, 1 the Discord auth widget,
 * 2 the campaign screen, and any other value the leaderboard. owner must hold the controller or
 * view model that case expects. Each call forwards the stored bit masks together with the composer
 * and the Integer passed to invoke.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.evrolio.lite.base.ui.navigation.bottom.BottomNavigationBarKt;
import com.evrolio.lite.modules.account.auth.AuthViewModel;
import com.evrolio.lite.modules.account.widgets.AuthDiscordKt;
import com.evrolio.lite.modules.campaign.CampaignKt;
import com.evrolio.lite.modules.campaign.CampaignViewModel;
import com.evrolio.lite.modules.leaderboard.LeaderboardScreenKt;
import com.evrolio.lite.modules.leaderboard.LeaderboardViewModel;

import kotlin.jvm.functions.Function2;

/** Shared restart lambda for several screen composables; caseIndex selects the target. */
public final class ScreenContentLambda implements Function2 {
    public final int caseIndex;
    /**
     * Typed only as Object, so the cast in invoke throws ClassCastException if the owner's type
     * does not match caseIndex.
     */
    public final Object owner;
    /**
     * changedBits and defaultBits are fixed at construction and passed unchanged to every restart
     * call, while invoke's second argument supplies a fresh value each time.
     */
    public final int changedBits;
    public final int defaultBits;

    public ScreenContentLambda(int changedBits, int defaultBits, int caseIndex, Object owner) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0:
                NavHostController owner = (NavHostController) this.owner;
                Composer composer = (Composer) composerArg;
                // Unboxing the second argument throws NullPointerException if it is null.
                int intValue = (Integer) changedArg;
                return BottomNavigationBarKt.restartBottomNavigationBar(owner, this.changedBits, this.defaultBits, composer, intValue);
            case 1:
                AuthViewModel owner2 = (AuthViewModel) this.owner;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = (Integer) changedArg;
                return AuthDiscordKt.restartAuthDiscord(owner2, this.changedBits, this.defaultBits, composer2, intValue2);
            case 2:
                CampaignViewModel owner3 = (CampaignViewModel) this.owner;
                Composer composer3 = (Composer) composerArg;
                int intValue3 = (Integer) changedArg;
                return CampaignKt.restartCampaign(owner3, this.changedBits, this.defaultBits, composer3, intValue3);
            default:
                LeaderboardViewModel owner4 = (LeaderboardViewModel) this.owner;
                Composer composer4 = (Composer) composerArg;
                int intValue4 = (Integer) changedArg;
                return LeaderboardScreenKt.restartLeaderboardScreen(owner4, this.changedBits, this.defaultBits, composer4, intValue4);
        }
    }
}
