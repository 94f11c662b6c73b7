/*
 * Wraps a SelectionController as a no-argument Kotlin function whose target is fixed at
 * construction: invoke() forwards the controller to SelectionController.b for variant 0, to .a for
 * variant 1 and to .c for every other value.
 */
package text.modifiers;

import androidx.compose.foundation.text.modifiers.SelectionController;

import kotlin.jvm.functions.Function0;

public final class SelectionControllerAction implements Function0 {

    // Selects which call invoke() performs.
    public final int variant;
    public final SelectionController controller;

    public SelectionControllerAction(SelectionController selectionController, int i) {
        this.variant = i;
        this.controller = selectionController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SelectionController.b(this.controller);
            case 1:
                return SelectionController.a(this.controller);
            // Variants 2 and above, and negative ones, all land here.
            default:
                return SelectionController.c(this.controller);
        }
    }
}
