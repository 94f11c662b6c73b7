/*
 * Holds the inputs of an enter/exit animation: three deferred animations, the parent transition,
 * and the enter and exit specs. When init is called, it hands all six to a Compose animation
 * helper that builds the graphics-layer block. The fields are final, so every init call passes the
 * same inputs.
 */
package app.ui.compose;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.GraphicsLayerBlockForEnterExit;
import androidx.compose.animation.core.Transition;

import kotlin.jvm.functions.Function1;

public final class EnterExitGraphicsLayerBlock implements GraphicsLayerBlockForEnterExit {
    public final Transition.DeferredAnimation firstAnimation;
    public final Transition.DeferredAnimation secondAnimation;
    public final Transition transition;
    public final EnterTransition enterTransition;
    public final ExitTransition exitTransition;
    public final Transition.DeferredAnimation thirdAnimation;

    public EnterExitGraphicsLayerBlock(Transition.DeferredAnimation firstAnimation, Transition.DeferredAnimation secondAnimation, Transition transition, EnterTransition enterTransition, ExitTransition exitTransition, Transition.DeferredAnimation thirdAnimation) {
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
        this.transition = transition;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.thirdAnimation = thirdAnimation;
    }

    @Override
    public final Function1 init() {
        ExitTransition exitTransition = this.exitTransition;
        Transition.DeferredAnimation deferredAnimation = this.thirdAnimation;
        // The arguments follow constructor order; swapping two deferred animations would still
        // compile but would feed each one to the wrong helper parameter.
        return EnterExitTransitionKt.a(this.firstAnimation, this.secondAnimation, this.transition, this.enterTransition, exitTransition, deferredAnimation);
    }
}
