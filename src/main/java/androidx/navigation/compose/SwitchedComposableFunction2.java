/*
 * Holds three captured arguments plus a $changed flag word. When invoked with a Composer and an
 * Integer, it forwards all of them to one of ten static composable functions chosen by $id. The
 * captured values are stored untyped and are cast only inside invoke, so a mismatch between $id
 * and the stored types shows up as a ClassCastException at call time, not at construction. Each
 * call passes arg0, arg1 and arg2, then $changed, then the two invoke arguments, and returns
 * whatever the chosen function returns.
 */
package androidx.navigation.compose;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;

import com.evrolio.lite.base.ui.EvroLioLiteSnackBarKt;
import com.evrolio.lite.modules.campaign.CampaignKt;
import com.evrolio.lite.service.repository.campaign.CampaignInfo;
import com.evrolio.lite.service.repository.config.AppConfigInfo;
import com.evrolio.lite.service.repository.gift.GiftPackMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

/**
 * All fields are final, so one instance can be invoked any number of times and always repeats the
 * same call with the same captured values; only the Composer and Integer vary between invocations.
 */
public final class SwitchedComposableFunction2 implements Function2 {
    public final int $id;
    public final int $changed;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    /**
     * The first int becomes $changed and the second becomes $id, the reverse of the field order.
     * For example, new SwitchedComposableFunction2(5, 2, state, a, b) routes invoke to the
     * snackbar call with $changed 5.
     */
    public SwitchedComposableFunction2(int i, int i2, Object object, Object object2, Object object3) {
        this.$id = i2;
        this.arg0 = object;
        this.arg1 = object2;
        this.arg2 = object3;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // $id selects which composable is re-invoked with the captured arguments
        switch (this.$id) {
            case 0: {
                return NavBackStackEntryProviderKt.c((NavBackStackEntry)this.arg0, (SaveableStateHolder)this.arg1, (Function2)this.arg2, this.$changed, (Composer)object, (Integer)object2);
            }
            case 1: {
                return BasicTextContextMenuProviderKt.b((ProvidableCompositionLocal)this.arg0, (Function5)this.arg1, (Function2)this.arg2, this.$changed, (Composer)object, (Integer)object2);
            }
            case 2: {
                return EvroLioLiteSnackBarKt.recomposeSnackBar((SnackbarHostState)this.arg0, (String)this.arg1, (String)this.arg2, this.$changed, (Composer)object, (Integer)object2);
            }
            case 3: {
                return AndroidSelectionHandles_androidKt.b((OffsetProvider)this.arg0, (Alignment)this.arg1, (Function2)this.arg2, this.$changed, (Composer)object, (Integer)object2);
            }
            case 4: {
                return CanvasKt.a((Modifier)this.arg0, (String)this.arg1, (Function1)this.arg2, this.$changed, (Composer)object, (Integer)object2);
            }
            case 5: {
                // Here arg1 and arg2 are passed on as plain Object without a cast, so any values
                // are accepted for them; only arg0 must be a ComposableLambdaImpl.
                return ComposableLambdaImpl.l((ComposableLambdaImpl)this.arg0, this.arg1, this.arg2, this.$changed, (Composer)object, (Integer)object2);
            }
            case 6: {
                return CampaignKt.recomposeCampaign((CampaignInfo)this.arg0, (GiftPackMode)this.arg1, (AppConfigInfo)this.arg2, this.$changed, (Composer)object, (Integer)object2);
            }
            case 7: {
                return CoreTextFieldKt.g((Modifier)this.arg0, (TextFieldSelectionManager)this.arg1, (Function2)this.arg2, this.$changed, (Composer)object, (Integer)object2);
            }
            case 8: {
                // This branch requires arg1 to be an Object[] array, not just a single object.
                return TextLinkScope.h((TextLinkScope)this.arg0, (Object[])this.arg1, (Function1)this.arg2, this.$changed, (Composer)object, (Integer)object2);
            }
        }
        // Any $id outside 0 through 8, including negative values, lands here. This call then
        // expects arg0 to be a TextContextMenuSession, arg1 a TextContextMenuDataProvider and arg2
        // a Function0.
        return DefaultTextContextMenuDropdownProvider_androidKt.d((TextContextMenuSession)this.arg0, (TextContextMenuDataProvider)this.arg1, (Function0)this.arg2, this.$changed, (Composer)object, (Integer)object2);
    }
}
