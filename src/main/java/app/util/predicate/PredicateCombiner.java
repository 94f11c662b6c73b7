/*
 * Joins two Predicates into one. test hands both predicates and its argument to Predicate.e for
 * kind 0 and to Predicate.b for any other kind.
 */
package app.util.predicate;

import androidx.core.util.Predicate;

public final class PredicateCombiner implements Predicate {
    public final Predicate first;
    public final Predicate second;
    public final int kind;

    public PredicateCombiner(Predicate first, Predicate second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return Predicate.e(this.first, this.second, obj);
            default:
                return Predicate.b(this.first, this.second, obj);
        }
    }
}
