/*
 * Defers a call to one of two composable functions by capturing its arguments at construction and
 * replaying them, with the Composer and int that invoke receives, when the Function2 is called.
 * Each constructor fixes the selector and writes its arguments into shared untyped slots, and
 * invoke casts those slots back to the types that constructor stored, so the slot layout and the
 * branch in invoke must stay in step.
 */
package app.composables;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import com.evrolio.lite.modules.map.widget.MapOperationKt;
import com.evrolio.lite.rtk.mode.LocationInfo;
import com.evrolio.lite.service.repository.gift.GiftPackMode;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSwitch3 implements Function2 {

    // Selects which composable invoke() forwards to.
    public final int kind;
    /**
     * Both are passed through unchanged as the two ints just before the Composer in either branch.
     */
    public final int changedBits;
    public final int defaultBits;
    public final float factoryFloatArg;
    public final Modifier factoryModifierArg;
    /**
     * Untyped slots whose meaning depends on kind: for kind 0 they hold the list, GiftPackMode,
     * LocationInfo and two Function0 values; for kind 1 the Painter, String, Alignment,
     * ContentScale and ColorFilter.
     */
    public final Object factoryArg1;
    public final Object factoryArg2;
    public final Object factoryArg3;
    public final Object factoryArg4;
    public final Object factoryArg5;

    /**
     * Selector 0: builds a call to MapOperationKt.recomposeMapOperation with the arguments in this
     * order.
     */
    public ComposableSwitch3(Modifier modifier, float f, List list, GiftPackMode giftPackMode, LocationInfo locationInfo, Function0 function0, Function0 function02, int i, int i2) {
        this.kind = 0;
        this.factoryModifierArg = modifier;
        this.factoryFloatArg = f;
        this.factoryArg1 = list;
        this.factoryArg2 = giftPackMode;
        this.factoryArg3 = locationInfo;
        this.factoryArg4 = function0;
        this.factoryArg5 = function02;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    /**
     * Selector 1: the arguments are replayed into ImageKt.b in this same order.
     */
    public ComposableSwitch3(Painter painter, String str, Modifier modifier, Alignment alignment, ContentScale contentScale, float f, ColorFilter colorFilter, int i, int i2) {
        this.kind = 1;
        this.factoryArg1 = painter;
        this.factoryArg2 = str;
        this.factoryModifierArg = modifier;
        this.factoryArg3 = alignment;
        this.factoryArg4 = contentScale;
        this.factoryFloatArg = f;
        this.factoryArg5 = colorFilter;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                Modifier modifier = this.factoryModifierArg;
                float f = this.factoryFloatArg;
                List list = (List) this.factoryArg1;
                GiftPackMode giftPackMode = (GiftPackMode) this.factoryArg2;
                LocationInfo locationInfo = (LocationInfo) this.factoryArg3;
                Function0 function0 = (Function0) this.factoryArg4;
                Function0 function02 = (Function0) this.factoryArg5;
                return MapOperationKt.recomposeMapOperation(modifier, f, list, giftPackMode, locationInfo, function0, function02, changedBits, defaultBits, composer, intValue);
            // Reached only for kind 1, since the constructors set nothing else; if a constructor's
            // slot assignments change without these casts changing too, the first invoke raises
            // ClassCastException.
            default:
                Painter painter = (Painter) this.factoryArg1;
                String str = (String) this.factoryArg2;
                Alignment alignment = (Alignment) this.factoryArg3;
                ContentScale contentScale = (ContentScale) this.factoryArg4;
                ColorFilter colorFilter = (ColorFilter) this.factoryArg5;
                return ImageKt.b(painter, str, this.factoryModifierArg, alignment, contentScale, this.factoryFloatArg, colorFilter, changedBits, defaultBits, composer, intValue);
        }
    }
}
