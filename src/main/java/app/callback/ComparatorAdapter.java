/*
 * Wraps a target object as a java.util.Comparator, with kind choosing which static helper receives
 * the target and both compared values; the helper's int is returned unchanged as the ordering.
 */
package app.callback;

import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.ui.semantics.SemanticsSortKt;

import app.lambdas.DispatchFunction2Lambda;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class ComparatorAdapter implements Comparator {
    public final Object target;
    public final int kind;

    public ComparatorAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Kind 0 compares two MaterialButtons against a MaterialButtonGroup target, kind 1 needs a
        // Function2 target, and every other kind expects a DispatchFunction2Lambda.
        switch (this.kind) {
            case 0:
                return MaterialButtonGroup.a((MaterialButtonGroup) this.target, (MaterialButton) obj, (MaterialButton) obj2);
            case 1:
                return SemanticsSortKt.a((Function2) this.target, obj, obj2);
            default:
                return SelectionRegistrarImpl.b((DispatchFunction2Lambda) this.target, obj, obj2);
        }
    }
}
