/*
 * Cancel callback that, when the CancellationSignal fires, hands its two Runnables and the
 * Transition to FragmentTransitionSupport.a in constructor order. Beyond those three references it
 * holds no state of its own.
 */
package app.transition;

import androidx.core.os.CancellationSignal;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;

public final class TransitionCancelListener implements CancellationSignal.OnCancelListener {

    public final Runnable runnable;
    public final Transition transition;
    public final Runnable runnable2;

    public TransitionCancelListener(Runnable runnable, Transition transition, Runnable runnable2) {
        this.runnable = runnable;
        this.transition = transition;
        this.runnable2 = runnable2;
    }

    @Override
    public final void onCancel() {
        FragmentTransitionSupport.a(this.runnable, this.transition, this.runnable2);
    }
}
