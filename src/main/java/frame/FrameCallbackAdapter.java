/*
 * Adapts Choreographer frame callbacks to one of two static handlers and forwards the frame time
 * argument unchanged. Kind 0 treats target as a Runnable, and every other kind treats it as a
 * CancellableContinuation.
 */
package frame;

import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerDispatcherKt;

// Frame callback shared by several call sites; kind selects which one runs.
public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final int kind;
    public final Object target;

    public FrameCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void doFrame(long j) {
        // Target is cast on each frame, so a mismatched non-null target fails only when a frame
        // actually fires.
        switch (kind) {
            case 0:
                TextInputServiceAndroid_androidKt.a((Runnable) target, j);
                break;
            default:
                HandlerDispatcherKt.a((CancellableContinuation) target, j);
                break;
        }
    }
}
