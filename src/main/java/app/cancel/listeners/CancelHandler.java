/*
 * Cancellation listener that, when its CancellationSignal fires, hands the stored target to one of
 * three static calls chosen by the kind given at construction. The target is held as Object and is
 * cast only inside onCancel(), so a target whose type does not match the kind fails with
 * ClassCastException at cancel time, not at construction.
 */
package app.cancel.listeners;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.input.internal.HandwritingGestureApi34;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback_androidKt;

import kotlinx.coroutines.Job;

public final class CancelHandler implements CancellationSignal.OnCancelListener {
    // Selects which cancellation action onCancel() performs.
    public final int kind;

    /**
     * Its required type depends on kind: Job for 0, TextFieldSelectionManager for 1,
     * TransformedTextFieldState for any other value.
     */
    public final Object target;

    public CancelHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                ComposeScrollCaptureCallback_androidKt.a((Job) this.target);
                return;
            case 1:
                HandwritingGestureApi34.d((TextFieldSelectionManager) this.target);
                return;
            // Any kind other than 0 or 1, e.g. 2 or -1, lands here.
            default:
                HandwritingGestureApi34.b((TransformedTextFieldState) this.target);
                return;
        }
    }
}
