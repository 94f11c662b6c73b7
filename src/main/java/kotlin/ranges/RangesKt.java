/*
 * Gives short static aliases for common Kotlin range helpers. Each forwards to RangesKt___RangesKt
 * with one bound fixed at 0 or 1, or with its arguments reordered.
 */
package kotlin.ranges;

public abstract class RangesKt extends RangesKt___RangesKt {
    /**
     * Clamps from below at zero: -2.5 becomes 0.0, while 3.0 stays 3.0.
     */
    public static double a(double d) {
        return RangesKt___RangesKt.coerceAtLeast(d, 0.0d);
    }

    public static long b(long j) {
        return RangesKt___RangesKt.coerceAtLeast(j, 0L);
    }

    /**
     * Clamps from above at one, so 1.7 becomes 1.0; applying a and then c keeps a value within 0.0
     * to 1.0.
     */
    public static double c(double d) {
        return RangesKt___RangesKt.coerceAtMost(d, 1.0d);
    }

    /**
     * coerceIn with an empty range throws IllegalArgumentException; otherwise 15 in 0..10 becomes
     * 10.
     */
    public static int d(int i, IntRange range) {
        return RangesKt___RangesKt.coerceIn(i, range);
    }

    public static long e(long j, LongRange range) {
        return RangesKt___RangesKt.coerceIn(j, range);
    }

    public static Comparable f(Float f, ClosedFloatingPointRange range) {
        return RangesKt___RangesKt.coerceIn(f, range);
    }

    public static Comparable g(Integer num, Integer num2, Integer num3) {
        return RangesKt___RangesKt.coerceIn(num, num2, num3);
    }

    /**
     * Reversing 1..4 yields the progression 4 downTo 1.
     */
    public static IntProgression h(IntRange range) {
        return RangesKt___RangesKt.reversed(range);
    }

    /**
     * The step size comes first here, the reverse of step's order; step throws
     * IllegalArgumentException when the size is zero or negative.
     */
    public static IntProgression i(int i, IntRange range) {
        return RangesKt___RangesKt.step(range, i);
    }
}
