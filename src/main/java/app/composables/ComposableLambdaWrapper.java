/*
 * Binds fixed animation arguments to a Compose-style function of a Composer and an Int, so a
 * composable can be re-entered with the same parameters. The constructor used fixes kind and so
 * decides which composable invoke reaches: the one taking an int first reaches RotatingGlowKt, the
 * one taking a List reaches LoadingAnimationKt. invoke forwards the stored values followed by the
 * Composer and the unboxed change flags.
 */
package app.composables;

import androidx.compose.runtime.Composer;

import com.evrolio.lite.base.widgets.LoadingAnimationKt;
import com.evrolio.lite.modules.map.widget.RotatingGlowKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper implements Function2 {
    public final float startValue;
    public final float endValue;
    public final int firstCount;
    public final int secondCount;
    public final int thirdCount;
    /**
     * Holds a Function1 when kind is 0 and a List when kind is 1; invoke casts it by kind.
     */
    public final Object content;
    /**
     * Only ever 0 or 1, since each constructor sets it, so the default branch is reached solely
     * through the List constructor.
     */
    public final int kind;

    public ComposableLambdaWrapper(float f, float f2,
            List list, int i, int i2, int i3) {
        this.kind = 1;
        this.startValue = f;
        this.endValue = f2;
        this.content = list;
        this.firstCount = i;
        this.secondCount = i2;
        this.thirdCount = i3;
    }

    public ComposableLambdaWrapper(int i, float f, float f2,
            Function1 function1, int i2, int i3) {
        this.kind = 0;
        this.firstCount = i;
        this.startValue = f;
        this.endValue = f2;
        this.content = function1;
        this.secondCount = i2;
        this.thirdCount = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                float f = this.startValue;
                float f2 = this.endValue;
                Function1 function1 = (Function1) this.content;
                Composer composer2 = (Composer) obj;
                // obj2 must be a non-null Integer; unboxing null throws a NullPointerException.
                int changed = ((Integer) obj2).intValue();
                // Argument order differs between branches: here firstCount comes before the two
                // floats, while the List branch passes the floats first.
                return RotatingGlowKt.recomposeContent(this.firstCount, f, f2, function1, this.secondCount, this.thirdCount, composer2, changed);
            }
            default: {
                List list = (List) this.content;
                Composer composer3 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                return LoadingAnimationKt.recomposeContent(this.startValue, this.endValue, list, this.firstCount, this.secondCount, this.thirdCount, composer3, changed2);
            }
        }
    }
}
