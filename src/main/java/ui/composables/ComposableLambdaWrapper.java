/*
 * Holds the full argument list of one of three composable calls so it can be replayed later as a
 * Kotlin Function2 taking a Composer and an Integer. The first constructor always records variant
 * 0 with two strings and text-field settings; the second records a lazy list state, padding,
 * arrangement, alignment and fling behaviour with a caller-chosen variant. The same generic fields
 * carry either set, and invoke() casts them back by variant before forwarding everything, plus the
 * composer and integer it receives, to the matching static function.
 */
package ui.composables;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.VisualTransformation;

import com.evrolio.lite.base.ui.EvroLioLiteInputTextFieldKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper implements Function2 {

    // Selects which composable invoke() calls.
    public final int variant;
    public final Modifier modifier;
    /**
     * Holds the first text for variant 0 and the LazyListState otherwise; secondary likewise holds
     * the second text or the PaddingValues.
     */
    public final Object primary;
    public final Object secondary;
    /**
     * This and the next two fields take text-field settings under variant 0 and list layout
     * settings otherwise; their types are checked only by the casts in invoke().
     */
    public final Object transformationOrArrangement;
    public final Object optionsOrAlignment;
    public final Object actionsOrFling;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final Function1 content;
    /**
     * changed and defaults are stored at construction and forwarded unchanged, ahead of the
     * composer and the Integer that invoke() itself receives.
     */
    public final int changed;
    public final int defaults;

    /**
     * Always sets variant 0, so these fields are only read by the text-field branch of invoke().
     */
    public ComposableLambdaWrapper(Modifier modifier, String firstText, String secondText, boolean primaryFlag, boolean secondaryFlag, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, Function1 function1, int changed, int defaults) {
        this.variant = 0;
        this.modifier = modifier;
        this.primary = firstText;
        this.secondary = secondText;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.transformationOrArrangement = visualTransformation;
        this.optionsOrAlignment = keyboardOptions;
        this.actionsOrFling = keyboardActions;
        this.content = function1;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * variant must not be 0 here: branch 0 would cast the LazyListState in primary to String and
     * throw ClassCastException. A value of 1 selects vertical arrangement with horizontal
     * alignment; any other value selects horizontal arrangement with vertical alignment.
     */
    public ComposableLambdaWrapper(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean primaryFlag, Object arrangement, Object alignment, FlingBehavior flingBehavior, boolean secondaryFlag, Function1 function1, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.primary = lazyListState;
        this.secondary = paddingValues;
        this.primaryFlag = primaryFlag;
        this.transformationOrArrangement = arrangement;
        this.optionsOrAlignment = alignment;
        this.actionsOrFling = flingBehavior;
        this.secondaryFlag = secondaryFlag;
        this.content = function1;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                String firstText = (String) this.primary;
                String secondText = (String) this.secondary;
                VisualTransformation otherVisualTransformation = (VisualTransformation) this.transformationOrArrangement;
                KeyboardOptions keyboardOptions = (KeyboardOptions) this.optionsOrAlignment;
                KeyboardActions keyboardActions = (KeyboardActions) this.actionsOrFling;
                Composer composer = (Composer) composerArg;
                // The second argument must be a non-null Integer; a null would throw
                // NullPointerException on unboxing.
                int intValue = ((Integer) changedArg).intValue();
                return EvroLioLiteInputTextFieldKt.e(this.modifier, firstText, secondText, this.primaryFlag, this.secondaryFlag, otherVisualTransformation, keyboardOptions, keyboardActions, this.content, this.changed, this.defaults, composer, intValue);
            case 1:
                LazyListState state = (LazyListState) this.primary;
                PaddingValues contentPadding = (PaddingValues) this.secondary;
                Arrangement.Vertical verticalArrangement = (Arrangement.Vertical) this.transformationOrArrangement;
                Alignment.Horizontal horizontalAlignment = (Alignment.Horizontal) this.optionsOrAlignment;
                FlingBehavior flingBehavior = (FlingBehavior) this.actionsOrFling;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                return LazyDslKt.c(this.modifier, state, contentPadding, this.primaryFlag, verticalArrangement, horizontalAlignment, flingBehavior, this.secondaryFlag, this.content, this.changed, this.defaults, composer2, intValue2);
            // Reached for every variant other than 0 and 1; the arrangement and alignment must be
            // the horizontal and vertical kinds respectively or the casts fail.
            default:
                LazyListState state2 = (LazyListState) this.primary;
                PaddingValues contentPadding2 = (PaddingValues) this.secondary;
                Arrangement.Horizontal horizontalArrangement = (Arrangement.Horizontal) this.transformationOrArrangement;
                Alignment.Vertical verticalAlignment = (Alignment.Vertical) this.optionsOrAlignment;
                FlingBehavior flingBehavior2 = (FlingBehavior) this.actionsOrFling;
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                return LazyDslKt.b(this.modifier, state2, contentPadding2, this.primaryFlag, horizontalArrangement, verticalAlignment, flingBehavior2, this.secondaryFlag, this.content, this.changed, this.defaults, composer3, intValue3);
        }
    }
}
