/*
 * Runnable that stores a Function0 and a selector and, when run, passes the function to one of
 * three helpers. Kind 0 goes to AndroidViewHolder, kind 1 to Actual_androidKt, and any other kind
 * to AndroidTextContextMenuToolbarProvider.
 */
package app.ui;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.ui.Actual_androidKt;
import androidx.compose.ui.viewinterop.AndroidViewHolder;

import kotlin.jvm.functions.Function0;

public final class SwitchingRunnable implements Runnable {

    public final int kind;
    public final Function0 action;

    /**
     * Takes the selector first, the reverse of the argument order in the other switching adapters.
     */
    public SwitchingRunnable(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AndroidViewHolder.a(this.action);
                return;
            case 1:
                Actual_androidKt.a(this.action);
                return;
            default:
                AndroidTextContextMenuToolbarProvider.d(this.action);
                return;
        }
    }
}
