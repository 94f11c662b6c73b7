/*
 * Stores five untyped arguments and two flag words. On invoke it casts them to the parameter types
 * of one of five static composable functions selected by $id, passing the received Composer and
 * Integer last. Three constructors fill the same five slots with different static types: the first
 * and third take $id from their last int, and the second always sets 4. The casts in invoke
 * succeed only when the slots hold the types that branch expects, so each $id must be paired with
 * the constructor that fits it.
 */
package androidx.navigation.compose;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.navigation.NavHostController;

import com.evrolio.lite.modules.account.widgets.EvroLioWalletKt;
import com.evrolio.lite.modules.map.award.AwardScreenKt;
import com.evrolio.lite.service.repository.config.AppConfigInfo;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchedRecomposeFunction2 implements Function2 {
    public final int $id;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final int $changed;
    public final int $changed1;

    /**
     * Fits ids 0 and 1, whose targets take a Modifier third and a Function1 fifth. Any other id
     * given here falls through to the award screen call, which casts arg0 to Modifier.
     */
    public SwitchedRecomposeFunction2(Object object, Object object2, Modifier modifier, Object object3, Function1 function1, int n, int n2, int n3) {
        this.$id = n3;
        this.arg0 = object;
        this.arg1 = object2;
        this.arg2 = modifier;
        this.arg3 = object3;
        this.arg4 = function1;
        this.$changed = n;
        this.$changed1 = n2;
    }

    /**
     * Takes no id argument because its partner, the award screen call, is the switch's fallthrough
     * branch, reached for 4 and for any id not matched above.
     */
    public SwitchedRecomposeFunction2(Modifier modifier, String string2, String string3, String string4, AppConfigInfo appConfigInfo, int n, int n2) {
        this.$id = 4;
        this.arg0 = modifier;
        this.arg1 = string2;
        this.arg2 = string3;
        this.arg3 = string4;
        this.arg4 = appConfigInfo;
        this.$changed = n;
        this.$changed1 = n2;
    }

    /**
     * Fits ids 2 and 3, whose wallet calls take a String first and two Function0 values last. Case
     * 2 reads arg1 as AppConfigInfo and arg2 as Map, while case 3 reads arg1 as List and arg2 as
     * AppConfigInfo, so the two ids are not interchangeable.
     */
    public SwitchedRecomposeFunction2(String string2, Object object, Object object2, Function0 function0, Function0 function02, int n, int n2, int n3) {
        this.$id = n3;
        this.arg0 = string2;
        this.arg1 = object;
        this.arg2 = object2;
        this.arg3 = function0;
        this.arg4 = function02;
        this.$changed = n;
        this.$changed1 = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // $id selects which composable is re-invoked with the captured arguments
        switch (this.$id) {
            case 0: {
                return NavHostKt.m((NavHostController)this.arg0, (String)this.arg1, (Modifier)this.arg2, (String)this.arg3, (Function1)this.arg4, this.$changed, this.$changed1, (Composer)object, (Integer)object2);
            }
            case 1: {
                return ContextMenuUi_androidKt.e((PopupPositionProvider)this.arg0, (Function0)this.arg1, (Modifier)this.arg2, (ContextMenuColors)this.arg3, (Function1)this.arg4, this.$changed, this.$changed1, (Composer)object, (Integer)object2);
            }
            case 2: {
                return EvroLioWalletKt.recomposeWalletWithConfig((String)this.arg0, (AppConfigInfo)this.arg1, (Map)this.arg2, (Function0)this.arg3, (Function0)this.arg4, this.$changed, this.$changed1, (Composer)object, (Integer)object2);
            }
            case 3: {
                return EvroLioWalletKt.recomposeWalletWithList((String)this.arg0, (List)this.arg1, (AppConfigInfo)this.arg2, (Function0)this.arg3, (Function0)this.arg4, this.$changed, this.$changed1, (Composer)object, (Integer)object2);
            }
        }
        return AwardScreenKt.recomposeAwardScreen((Modifier)this.arg0, (String)this.arg1, (String)this.arg2, (String)this.arg3, (AppConfigInfo)this.arg4, this.$changed, this.$changed1, (Composer)object, (Integer)object2);
    }
}
