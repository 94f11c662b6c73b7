/*
 * Captures a NavHostController, a NavGraph, a Modifier, an Alignment and five Function1 transition
 * values. On invoke it forwards them, with two flag words and the incoming Composer and Integer,
 * to one of three NavHostKt functions picked by $id. All three calls take the same arguments in
 * the same order, so instances differ only in which target runs. Nothing is checked or cast before
 * the call except the two invoke arguments.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchedGraphNavHostFunction2 implements Function2 {
    public final int $id;
    public final NavHostController navController;
    public final NavGraph graph;
    public final Modifier modifier;
    public final Alignment contentAlignment;
    public final Function1 enterTransition;
    public final Function1 exitTransition;
    public final Function1 popEnterTransition;
    public final Function1 popExitTransition;
    public final Function1 sizeTransform;
    public final int changed;
    public final int changed1;

    /**
     * The last int sets $id and the two before it set changed and changed1. For example, passing
     * 7, 0, 1 stores changed 7 and changed1 0, and routes invoke to NavHostKt.f.
     */
    public SwitchedGraphNavHostFunction2(NavHostController navHostController, NavGraph navGraph, Modifier modifier, Alignment alignment, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, int n, int n2, int n3) {
        this.$id = n3;
        this.navController = navHostController;
        this.graph = navGraph;
        this.modifier = modifier;
        this.contentAlignment = alignment;
        this.enterTransition = function1;
        this.exitTransition = function12;
        this.popEnterTransition = function13;
        this.popExitTransition = function14;
        this.sizeTransform = function15;
        this.changed = n;
        this.changed1 = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // $id selects which NavHost overload is re-invoked
        switch (this.$id) {
            case 0: {
                return NavHostKt.i(this.navController, this.graph, this.modifier, this.contentAlignment, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.sizeTransform, this.changed, this.changed1, (Composer)object, (Integer)object2);
            }
            case 1: {
                return NavHostKt.f(this.navController, this.graph, this.modifier, this.contentAlignment, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.sizeTransform, this.changed, this.changed1, (Composer)object, (Integer)object2);
            }
        }
        // Reached when $id is 2 or any value other than 0 and 1, since the switch has no default
        // of its own.
        return NavHostKt.e(this.navController, this.graph, this.modifier, this.contentAlignment, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.sizeTransform, this.changed, this.changed1, (Composer)object, (Integer)object2);
    }
}
