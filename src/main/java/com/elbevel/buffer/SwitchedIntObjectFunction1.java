/*
 * Holds one int and one object, both fixed at construction. On invoke it casts the held object and
 * the argument to the types the chosen kind expects, then passes them with the int to one of six
 * static calls. The target calls take their arguments in different orders: case 0 puts the int
 * first, while case 1 puts the string before the int. Each case therefore lines the three values
 * up for its own target.
 */
package com.elbevel.buffer;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.evrolio.lite.modules.main.MainScreenKt;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Function over one argument with a fixed int value and object captured. Field kind picks which
 * call receives them.
 */
public final class SwitchedIntObjectFunction1 implements Function1 {
    // Selects which call invoke() forwards to.
    public final int kind;

    public final int value;
    public final Object captured;

    public SwitchedIntObjectFunction1(int value, Object obj, int kind) {
        this.kind = kind;
        this.value = value;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // captured and the argument are cast per kind, so a wrong pairing throws ClassCastException
        // here.
        // Kinds above 4 and negative kinds reach the default branch.
        switch (this.kind) {
            case 0:
                Charset charset = (Charset) this.captured;
                ReadBuffer readBuffer = (ReadBuffer) obj;
                return FragmentedReadBuffer.b(this.value, charset, readBuffer);
            case 1:
                return ImeEditCommand_androidKt.d((String) this.captured, this.value, (TextFieldBuffer) obj);
            case 2:
                Collection collection = (Collection) this.captured;
                List list = (List) obj;
                return SnapshotStateList.c(this.value, collection, list);
            case 3:
                return LazyListState.a((LazyListState) this.captured, this.value, (NestedPrefetchScope) obj);
            case 4:
                return LazyGridState.c((LazyGridState) this.captured, this.value, (NestedPrefetchScope) obj);
            default:
                // The default branch expects captured to be a MutableIntState and the argument an
                // AnimatedContentTransitionScope.
                MutableIntState mutableIntState = (MutableIntState) this.captured;
                AnimatedContentTransitionScope animatedContentTransitionScope = (AnimatedContentTransitionScope) obj;
                return MainScreenKt.togetherWithTransition(this.value, mutableIntState, animatedContentTransitionScope);
        }
    }

    /**
     * Sets the same three fields as the other constructor, with the object first. Java picks
     * between the two constructors by argument types, so new SwitchedIntObjectFunction1(obj, 3, 0)
     * and new SwitchedIntObjectFunction1(3, obj, 0) build equal functions.
     */
    public SwitchedIntObjectFunction1(Object obj, int value, int kind) {
        this.kind = kind;
        this.captured = obj;
        this.value = value;
    }
}
