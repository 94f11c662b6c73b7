/*
 * Routes each runnable through the object stored in target: variant 0 posts it to a Handler, and
 * any other variant passes the Choreographer and the runnable to
 * TextInputServiceAndroid_androidKt.b.
 */
package threading;

import android.os.Handler;
import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

    /**
     * Must be a Handler for variant 0 and a Choreographer otherwise; a mismatch fails with
     * ClassCastException only when execute runs.
     */
    public final Object target;
    // Selects how execute() dispatches the runnable.
    public final int variant;

    public MainThreadExecutor(Object target, int i) {
        this.variant = i;
        this.target = target;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.variant) {
            case 0:
                ((Handler) this.target).post(runnable);
                return;
            default:
                TextInputServiceAndroid_androidKt.b((Choreographer) this.target, runnable);
                return;
        }
    }
}
