/*
 * Captures a Placeable and an x and y offset at construction, then places it once a PlacementScope
 * is supplied at invoke. Kind 0 forwards the call to the scroll node's placement helper, and any
 * other kind forwards it to the insets padding modifier. Both targets receive the placeable, the
 * offsets and the scope, in that order.
 */
package app.ui;

import androidx.compose.foundation.ScrollNode;
import androidx.compose.foundation.layout.InsetsPaddingModifier;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementThunk implements Function1 {
    public final int kind;
    public final Placeable placeable;
    public final int offsetX;
    public final int offsetY;

    /**
     * The placeable and offsets are stored as final values, so every invoke uses the same values.
     */
    public PlacementThunk(Placeable placeable, int offsetX, int offsetY, int kind) {
        this.kind = kind;
        this.placeable = placeable;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Placeable placeable = this.placeable;
                int offsetX = this.offsetX;
                int offsetY = this.offsetY;
                // The scope is the only per-call input. Passing anything else throws
                // ClassCastException.
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return ScrollNode.b(placeable, offsetX, offsetY, placementScope);
            }
            // Same inputs as case 0, with only the target helper differing.
            default: {
                Placeable placeable = this.placeable;
                int offsetX = this.offsetX;
                int offsetY = this.offsetY;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return InsetsPaddingModifier.a(placeable, offsetX, offsetY, placementScope);
            }
        }
    }
}
