/*
 * Runs one of three MainScreenKt actions on the captured view model when invoked with no
 * arguments. Index 0 picks setFirstOpenAndDismiss and index 1 picks connectNtripAction; any other
 * index, such as 2 or -1, runs initViewModel.
 */
package app.main;

import com.evrolio.lite.modules.main.MainScreenKt;
import com.evrolio.lite.modules.main.MainViewModel;

import kotlin.jvm.functions.Function0;

public final class MainViewModelAction implements Function0 {
    public final MainViewModel mainViewModel;
    public final int screenIndex;

    public MainViewModelAction(MainViewModel mainViewModel, int screenIndex) {
        this.mainViewModel = mainViewModel;
        this.screenIndex = screenIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.screenIndex) {
            case 0:
                return MainScreenKt.setFirstOpenAndDismiss(this.mainViewModel);
            case 1:
                return MainScreenKt.connectNtripAction(this.mainViewModel);
            default:
                return MainScreenKt.initViewModel(this.mainViewModel);
        }
    }
}
