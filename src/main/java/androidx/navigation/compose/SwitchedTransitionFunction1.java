/*
 * Turns a transition callback that receives an AnimatedContentTransitionScope into a call to
 * NavHostKt.C when $id is 0, or to NavHostKt.b for any other $id. Each call passes the same
 * captured navigator, two Function1 values and MutableState, followed by the scope.
 */
package androidx.navigation.compose;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class SwitchedTransitionFunction1 implements Function1 {
    public final int $id;
    public final ComposeNavigator composeNavigator;
    public final Function1 enterTransition;
    public final Function1 exitTransition;
    /**
     * The state object itself is held rather than a value read from it, so each invoke hands the
     * helper the same MutableState with whatever it holds at that moment.
     */
    public final MutableState visibleEntries$delegate;

    public SwitchedTransitionFunction1(ComposeNavigator composeNavigator, Function1 function1, Function1 function12, MutableState mutableState, int n) {
        this.$id = n;
        this.composeNavigator = composeNavigator;
        this.enterTransition = function1;
        this.exitTransition = function12;
        this.visibleEntries$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object object) {
        // $id selects which transition helper handles the scope
        switch (this.$id) {
            case 0: {
                MutableState mutableState = this.visibleEntries$delegate;
                AnimatedContentTransitionScope animatedContentTransitionScope = (AnimatedContentTransitionScope)object;
                return NavHostKt.C(this.composeNavigator, this.enterTransition, this.exitTransition, mutableState, animatedContentTransitionScope);
            }
        }
        MutableState mutableState = this.visibleEntries$delegate;
        AnimatedContentTransitionScope animatedContentTransitionScope = (AnimatedContentTransitionScope)object;
        return NavHostKt.b(this.composeNavigator, this.enterTransition, this.exitTransition, mutableState, animatedContentTransitionScope);
    }
}
