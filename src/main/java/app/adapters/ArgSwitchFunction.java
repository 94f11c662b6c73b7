/*
 * Adapts eight different two-argument calls to the single Kotlin Function2 interface, and the
 * integer fixed at construction picks which call runs. Each invocation casts both untyped
 * arguments to the parameter types of the chosen target and returns what that target returns. A
 * caller must therefore pair a kind with arguments of matching types, or a ClassCastException is
 * thrown at invoke time.
 */
package app.adapters;

import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;

import com.evrolio.lite.modules.map.award.AwardScreenKt;
import com.evrolio.lite.modules.map.dialog.ComposableSingletons$RotatingChestAnimationKt;
import com.evrolio.lite.service.repository.gift.GiftPackInfoMode;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.serialization.SerializersCacheKt;

public final class ArgSwitchFunction implements Function2 {

  /**
   * Selects the target in invoke. Values 0 to 6 each map to their own call, and every other value,
   * including 7 and negatives, falls to the default branch.
   */
  public final int kind;
  public ArgSwitchFunction(int kind) {
    this.kind = kind;
  }

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (kind) {
            case 0:
                return CoroutineContextKt.b((CoroutineContext) param1, (CoroutineContext.Element) param2);
            case 1:
                return TextFieldScrollerPosition.a((SaverScope) param1, (TextFieldScrollerPosition) param2);
            case 2:
                return ThreadContextKt.b(param1, (CoroutineContext.Element) param2);
            case 3:
                return ThreadContextKt.a((ThreadContextElement) param1, (CoroutineContext.Element) param2);
            case 4:
                return AwardScreenKt.giftItemKey((Integer) param1, (GiftPackInfoMode) param2);
            case 5:
                return ComposableSingletons$RotatingChestAnimationKt.rotatingChestContent((Composer) param1, (Integer) param2);
            case 6:
                return SerializersCacheKt.e((KClass) param1, (List) param2);
            // Kinds 6 and default both take a KClass and a List, so swapping them leaves the casts
            // valid while changing which function runs.
            default:
                return SerializersCacheKt.d((KClass) param1, (List) param2);
        }
    }

}
