/*
 * Captures the arguments of one of four composables so Compose can call it again: a bottom
 * navigation item, a context-menu entry, a connection-status setting row and a gift-box info
 * panel. Each constructor fixes caseIndex and stores its arguments in shared Object slots whose
 * meaning depends on the case. invoke casts the slots back and forwards them with the stored bit
 * masks, the composer and the Integer argument. Only the constructors set caseIndex, to 0, 3, 2 or
 * 1, so the default branch serves case 3.
 */
package app.ui.screens;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.evrolio.lite.base.ui.navigation.bottom.BottomNavigationBarKt;
import com.evrolio.lite.base.ui.navigation.bottom.BottomNavigationBarModel;
import com.evrolio.lite.modules.account.setting.DeviceSettingKt;
import com.evrolio.lite.modules.map.dialog.GiftBoxInfoKt;
import com.evrolio.lite.ntrip.mode.ConnectStatusModel;
import com.evrolio.lite.rtk.mode.LocationInfo;
import com.evrolio.lite.service.repository.config.AppConfigInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Shared restart lambda for composables with several arguments; each constructor fixes caseIndex. */
public final class ScreenContentWithArgsLambda implements Function2 {
    public final int caseIndex;
    /**
     * RowScope in case 0, label String in case 1, ConnectStatusModel in case 2, title String in
     * case 3.
     */
    public final Object receiver;
    public final boolean enabled;
    /**
     * Both bit masks pass unchanged to whichever restart function the case selects.
     */
    public final int changedBits;
    /**
     * BottomNavigationBarModel in case 0, ContextMenuColors in case 1, the second Function0 in
     * case 2, the reset-confirm title in case 3.
     */
    public final Object model;
    /**
     * A Function0 callback in cases 0 to 2, but the reset-confirm message String in case 3.
     */
    public final Object onClick;
    /**
     * MutableInteractionSource in case 0, Function3 in case 1, Function1 in case 2, AppConfigInfo
     * in case 3.
     */
    public final Object extraContent;
    /**
     * Holds a Modifier in every case except 2, where it holds the LocationInfo.
     */
    public final Object modifier;
    public final int defaultBits;

    /**
     * Case 0, the bottom navigation item; the interaction source is stored in extraContent.
     */
    public ScreenContentWithArgsLambda(RowScope rowScope, Modifier modifier, BottomNavigationBarModel bottomNavigationBarModel, boolean enabled, Function0 function0, MutableInteractionSource mutableInteractionSource, int changedBits, int defaultBits) {
        this.caseIndex = 0;
        this.receiver = rowScope;
        this.modifier = modifier;
        this.model = bottomNavigationBarModel;
        this.enabled = enabled;
        this.onClick = function0;
        this.extraContent = mutableInteractionSource;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Case 3, the gift-box panel: title, the two reset strings and the config go into receiver,
     * model, onClick and extraContent, and the default branch reads them back with the same
     * mapping.
     */
    public ScreenContentWithArgsLambda(Modifier modifier, String title, String resetConfirmTitle, String resetConfirmMessage, AppConfigInfo appConfigInfo, boolean enabled, int changedBits, int defaultBits) {
        this.caseIndex = 3;
        this.modifier = modifier;
        this.receiver = title;
        this.model = resetConfirmTitle;
        this.onClick = resetConfirmMessage;
        this.extraContent = appConfigInfo;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each branch must cast the slots exactly as its constructor filled them; any mismatch
        // throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                RowScope receiver = (RowScope) this.receiver;
                Modifier modifier = (Modifier) this.modifier;
                BottomNavigationBarModel model = (BottomNavigationBarModel) this.model;
                Function0 function0 = (Function0) this.onClick;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.extraContent;
                Composer composer = (Composer) composerArg;
                // Unboxes the Integer argument; a null value here throws NullPointerException.
                int intValue = (Integer) changedArg;
                return BottomNavigationBarKt.restartBottomNavigationItem(receiver, modifier, model, this.enabled, function0, mutableInteractionSource, this.changedBits, this.defaultBits, composer, intValue);
            case 1:
                String label = (String) this.receiver;
                ContextMenuColors colors = (ContextMenuColors) this.model;
                Modifier modifier2 = (Modifier) this.modifier;
                Function3 function3 = (Function3) this.extraContent;
                Function0 function02 = (Function0) this.onClick;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = (Integer) changedArg;
                // Forwards to the Compose foundation context-menu function, with enabled second,
                // matching that function's parameter order rather than the slot order.
                return ContextMenuUi_androidKt.a(label, this.enabled, colors, modifier2, function3, function02, this.changedBits, this.defaultBits, composer2, intValue2);
            case 2:
                ConnectStatusModel status = (ConnectStatusModel) this.receiver;
                LocationInfo location = (LocationInfo) this.modifier;
                Function0 function03 = (Function0) this.onClick;
                Function0 function04 = (Function0) this.model;
                Function1 function1 = (Function1) this.extraContent;
                Composer composer3 = (Composer) composerArg;
                int intValue3 = (Integer) changedArg;
                return DeviceSettingKt.restartConnectStatusSetting(status, location, this.enabled, function03, function04, function1, this.changedBits, this.defaultBits, composer3, intValue3);
            // Reached only when caseIndex is 3, since the other constructors set 0, 1 or 2.
            default:
                Modifier modifier3 = (Modifier) this.modifier;
                String title = (String) this.receiver;
                String resetConfirmTitle = (String) this.model;
                String resetConfirmMessage = (String) this.onClick;
                AppConfigInfo safeConfig = (AppConfigInfo) this.extraContent;
                Composer composer4 = (Composer) composerArg;
                int intValue4 = (Integer) changedArg;
                return GiftBoxInfoKt.restartGiftBoxInfo(modifier3, title, resetConfirmTitle, resetConfirmMessage, safeConfig, this.enabled, this.changedBits, this.defaultBits, composer4, intValue4);
        }
    }

    /**
     * Case 2: the first Function0 goes to onClick and the second to model, matching the order
     * invoke passes them, so swapping the slots would swap the two callbacks.
     */
    public ScreenContentWithArgsLambda(ConnectStatusModel connectStatusModel, LocationInfo locationInfo, boolean enabled, Function0 function0, Function0 secondFunction0, Function1 function1, int changedBits, int defaultBits) {
        this.caseIndex = 2;
        this.receiver = connectStatusModel;
        this.modifier = locationInfo;
        this.enabled = enabled;
        this.onClick = function0;
        this.model = secondFunction0;
        this.extraContent = function1;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Case 1, the context-menu entry; the Function3 content goes into extraContent and the click
     * callback into onClick.
     */
    public ScreenContentWithArgsLambda(String label, boolean enabled, ContextMenuColors contextMenuColors, Modifier modifier, Function3 function3, Function0 function0, int changedBits, int defaultBits) {
        this.caseIndex = 1;
        this.receiver = label;
        this.enabled = enabled;
        this.model = contextMenuColors;
        this.modifier = modifier;
        this.extraContent = function3;
        this.onClick = function0;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
}
