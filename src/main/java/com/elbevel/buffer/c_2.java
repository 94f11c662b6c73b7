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
 * Function over one argument with a fixed int b and object c. Field a picks which call receives
 * them.
 */
public final class c_2 implements Function1 {
    // Selects which call invoke() forwards to.
    public final int a;

    public final int b;
    public final Object c;

    /**
     * Both constructors set the same three fields and differ only in whether the int or the Object
     * comes first. kind is always last.
     */
    public c_2(int value, Object obj, int kind) {
        this.a = kind;
        this.b = value;
        this.c = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // c and the argument are cast per kind, so a wrong pairing throws ClassCastException here.
        // Kinds above 4 and negative kinds reach the default branch.
        switch (this.a) {
            case 0:
                Charset charset = (Charset) this.c;
                ReadBuffer readBuffer = (ReadBuffer) obj;
                return FragmentedReadBuffer.b(this.b, charset, readBuffer);
            case 1:
                return ImeEditCommand_androidKt.d((String) this.c, this.b, (TextFieldBuffer) obj);
            case 2:
                Collection collection = (Collection) this.c;
                List list = (List) obj;
                return SnapshotStateList.c(this.b, collection, list);
            case 3:
                return LazyListState.a((LazyListState) this.c, this.b, (NestedPrefetchScope) obj);
            case 4:
                return LazyGridState.c((LazyGridState) this.c, this.b, (NestedPrefetchScope) obj);
            default:
                MutableIntState mutableIntState = (MutableIntState) this.c;
                AnimatedContentTransitionScope animatedContentTransitionScope = (AnimatedContentTransitionScope) obj;
                return MainScreenKt.togetherWithTransition(this.b, mutableIntState, animatedContentTransitionScope);
        }
    }

    /**
     * Yields the same state as the other constructor.
     */
    public c_2(Object obj, int value, int kind) {
        this.a = kind;
        this.c = obj;
        this.b = value;
    }
}
