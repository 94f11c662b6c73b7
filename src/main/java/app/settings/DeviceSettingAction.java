/*
 * Binds a DeviceSettingViewModel to one of two single-argument callbacks. Kind 0 treats the
 * argument as a DisposableEffectScope for DeviceSettingKt.deviceSettingEffect, and any other kind
 * unboxes a Boolean for onSettingToggled.
 */
package app.settings;

import androidx.compose.runtime.DisposableEffectScope;

import com.evrolio.lite.modules.account.setting.DeviceSettingKt;
import com.evrolio.lite.modules.account.setting.DeviceSettingViewModel;

import kotlin.jvm.functions.Function1;

public final class DeviceSettingAction implements Function1 {

    /**
     * Fixed at construction, so a given instance always serves only the effect or only the toggle.
     */
    public final int kind;
    public final DeviceSettingViewModel viewModel;

    public DeviceSettingAction(DeviceSettingViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }



    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        DeviceSettingViewModel viewModel = this.viewModel;
        switch (i){
            case 0:
                DisposableEffectScope screen = (DisposableEffectScope) obj;
                return DeviceSettingKt.deviceSettingEffect(viewModel, screen);
            default:
                // Unboxing here means a null argument throws NullPointerException before the view
                // model is reached.
                boolean it = (Boolean) obj;
                return DeviceSettingKt.onSettingToggled(viewModel, it);
        }
    }
}
