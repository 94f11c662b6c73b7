/*
 * Captures everything for a NavHost call whose start destination is given either as a plain object
 * or as a KClass. On invoke it forwards the captured values, three flag words and the incoming
 * Composer and Integer to NavHostKt.g or NavHostKt.h. The constructor that built the instance
 * fixes $id, so here it is only ever 0 or 1, and the target is settled at construction.
 * startDestination is typed Object so that both forms share one field; the KClass form is
 * recovered by a cast just before its call.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

public final class SwitchedNavHostFunction2 implements Function2 {
    public final int $id;
    public final NavHostController navController;
    public final Modifier modifier;
    public final Alignment contentAlignment;
    public final Map typeMap;
    public final Function1 enterTransition;
    public final Function1 exitTransition;
    public final Function1 popEnterTransition;
    public final Function1 popExitTransition;
    public final Function1 sizeTransform;
    public final Function1 builder;
    public final int $changed;
    public final int $changed1;
    public final int $default;
    public final Object startDestination;
    public final KClass route;

    /**
     * Java overload resolution picks this constructor when the second argument is statically a
     * KClass. That argument becomes route and the fifth becomes startDestination, the reverse of
     * the other constructor, and $id is fixed at 1.
     */
    public SwitchedNavHostFunction2(NavHostController navHostController, KClass kClass, Modifier modifier, Alignment alignment, KClass kClass2, Map map, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, int n, int n2, int n3) {
        this.$id = 1;
        this.navController = navHostController;
        this.route = kClass;
        this.modifier = modifier;
        this.contentAlignment = alignment;
        this.startDestination = kClass2;
        this.typeMap = map;
        this.enterTransition = function1;
        this.exitTransition = function12;
        this.popEnterTransition = function13;
        this.popExitTransition = function14;
        this.sizeTransform = function15;
        this.builder = function16;
        this.$changed = n;
        this.$changed1 = n2;
        this.$default = n3;
    }

    /**
     * Used when the second argument is not statically a KClass. It becomes startDestination, the
     * fifth argument becomes route, and $id is fixed at 0.
     */
    public SwitchedNavHostFunction2(NavHostController navHostController, Object object, Modifier modifier, Alignment alignment, KClass kClass, Map map, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, int n, int n2, int n3) {
        this.$id = 0;
        this.navController = navHostController;
        this.startDestination = object;
        this.modifier = modifier;
        this.contentAlignment = alignment;
        this.route = kClass;
        this.typeMap = map;
        this.enterTransition = function1;
        this.exitTransition = function12;
        this.popEnterTransition = function13;
        this.popExitTransition = function14;
        this.sizeTransform = function15;
        this.builder = function16;
        this.$changed = n;
        this.$changed1 = n2;
        this.$default = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // $id 0 was built with an object start destination, any other with a class one
        switch (this.$id) {
            case 0: {
                Composer composer = (Composer)object;
                // This is explicit unboxing, so a null second invoke argument throws
                // NullPointerException here, and a non-Integer throws ClassCastException, before
                // NavHostKt.g runs.
                int n = (Integer)object2;
                return NavHostKt.g(this.navController, this.startDestination, this.modifier, this.contentAlignment, this.route, this.typeMap, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.sizeTransform, this.builder, this.$changed, this.$changed1, this.$default, composer, n);
            }
        }
        // Only the KClass constructor sets an $id that reaches this line, and that constructor
        // always stores a KClass in startDestination, so this cast holds for every instance built
        // through it.
        KClass startClass = (KClass)this.startDestination;
        Composer composer = (Composer)object;
        int n = (Integer)object2;
        // Route is passed second and the start class fifth, matching the parameter order of the
        // KClass constructor.
        return NavHostKt.h(this.navController, this.route, this.modifier, this.contentAlignment, startClass, this.typeMap, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.sizeTransform, this.builder, this.$changed, this.$changed1, this.$default, composer, n);
    }
}
