/*
 * Wraps a captured collection and an index as a one-argument predicate. invoke forwards the
 * collection and its argument to one of six static helpers and boxes the boolean result. The
 * instance keeps no state besides the collection and the index, so it can be called repeatedly.
 */
package app.immutable;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateSet;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt___SequencesKt$minus$3;

public final class PredicateFunction implements Function1 {
    public final int index;
    /**
     * The constructor stores this reference as given, so changes made to the collection elsewhere
     * show up in later calls.
     */
    public final Collection collection;

    public PredicateFunction(Collection collection, int i) {
        this.index = i;
        this.collection = collection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean result;
        switch (this.index) {
            case 0:
                result = AbstractPersistentList.b(this.collection, obj);
                break;
            case 1:
                result = AbstractPersistentList.c(this.collection, obj);
                break;
            case 2:
                result = PersistentVectorBuilder.a(this.collection, obj);
                break;
            case 3:
                // Cases 3 and 4 cast the argument to List or Set, so any other type throws
                // ClassCastException; the other cases pass the argument uncast.
                result = SnapshotStateList.d(this.collection, (List) obj);
                break;
            case 4:
                result = SnapshotStateSet.c(this.collection, (Set) obj);
                break;
            default:
                result = SequencesKt___SequencesKt$minus$3.a(this.collection, obj);
                break;
        }
        // Boxing happens once here, so each case only sets the primitive. Boolean.valueOf returns
        // the shared TRUE or FALSE instance rather than allocating.
        return Boolean.valueOf(result);
    }
}
