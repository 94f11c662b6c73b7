/*
 * Binds a Compose State to a one-argument function, with kind choosing how the argument is used:
 * kind 0 and any value above 2 treat it as a GraphicsLayerScope configured from the state, while
 * kinds 1 and 2 unbox it as a Float for the drag and scroll helpers.
 */
package app.composables;

import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.foundation.gestures.ScrollableStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.evrolio.lite.modules.map.award.DigAwardScreenKt;
import com.evrolio.lite.modules.map.widget.RotatingGlowKt;

import kotlin.jvm.functions.Function1;

public final class StateFunction implements Function1 {
    public final int kind;
    public final State state;

    public StateFunction(State state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return RotatingGlowKt.configureGraphicsLayerWithState(this.state, (GraphicsLayerScope) obj);
            case 1:
                // The argument must be a non-null Float; a null or a differently boxed number
                // throws before the helper runs.
                float floatValue = ((Float) obj).floatValue();
                return DraggableKt.a(this.state, floatValue);
            case 2:
                float floatValue2 = ((Float) obj).floatValue();
                return ScrollableStateKt.a(this.state, floatValue2);
            default:
                return DigAwardScreenKt.configureGraphicsLayerWithState(this.state, (GraphicsLayerScope) obj);
        }
    }
}
