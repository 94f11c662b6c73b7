/*
 * Static helpers that append values to string builders, mix primitives into hash codes, create and
 * register lists in maps, register Koin factories, and do small Compose steps such as inspector
 * properties, remembered values and node updates. The methods are independent and share no state.
 * Variants that take a StringBuilder change the caller's builder and return its whole content, not
 * just the part they added.
 */
package app.ui.compose;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;
import androidx.savedstate.SavedStateReaderKt;

import com.evrolio.lite.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;

import kotlinx.serialization.json.JsonElement;

import okio.Path;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;

/** Small shared helpers for string building, hashing and Compose node setup. */
public abstract class ComposeUiHelpers {
    /**
     * Appends to the caller's builder, so sb keeps the added text, and returns the whole content;
     * a builder holding "a=" with true and ';' gives "a=true;".
     */
    public static String appendBooleanChar(StringBuilder sb, boolean value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendFloatChar(StringBuilder sb, float value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendIntChar(String prefix, int value, char suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * Despite the parameter order, value is appended before suffix: a builder holding "n=" with
     * suffix " px" and value 4 yields "n=4 px".
     */
    public static String appendIntString(StringBuilder sb, String suffix, int value) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendObject(Object value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    public static StringBuilder newBuilderWith(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Replaces any list already stored under key and returns the new empty list so the caller can
     * fill it in place.
     */
    public static ArrayList putNewList(LinkedHashMap map, Object key) {
        ArrayList arrayList = new ArrayList<>();
        map.put(key, arrayList);
        return arrayList;
    }

    public static ArrayList putNewListInMap(Map map, Object key) {
        ArrayList arrayList = new ArrayList<>();
        map.put(key, arrayList);
        return arrayList;
    }

    /**
     * Writes the Kotlin simple names of receiverClass and of the element's runtime class, with
     * middle between them and end after; a null element makes getClass throw.
     */
    public static void appendSimpleClassNames(Class receiverClass, StringBuilder sb, String middle, JsonElement element, String end) {
        sb.append(Reflection.getOrCreateKotlinClass(receiverClass).getSimpleName());
        sb.append(middle);
        sb.append(Reflection.getOrCreateKotlinClass(element.getClass()).getSimpleName());
        sb.append(end);
    }

    /**
     * Records name=value in the passed sequence but returns inspectorInfo's own property sequence,
     * which is the same object only if the caller passed that one.
     */
    public static ValueElementSequence inspectBooleanProperty(boolean value, ValueElementSequence valueElementSequence, String name, InspectorInfo inspectorInfo) {
        valueElementSequence.set(name, Boolean.valueOf(value));
        return inspectorInfo.getProperties();
    }

    public static String joinWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String pathToString(Path path, String prefix) {
        return new StringBuilder(prefix).append(path).toString();
    }

    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /**
     * The saved-state error call is expected to throw; the returned exception only gives callers a
     * value to throw if that call returns.
     */
    public static KotlinNothingValueException keyNotFound(String key) {
        SavedStateReaderKt.keyOrValueNotFoundError(key);
        return new KotlinNothingValueException();
    }

    /**
     * One step of a multiply-and-add hash: true hashes to 1231, so (true, 7, 31) gives (1231 + 7)
     * * 31 = 38378, and overflow wraps silently.
     */
    public static int hashBooleanCombine(boolean value, int seed, int multiplier) {
        return (Boolean.hashCode(value) + seed) * multiplier;
    }

    /**
     * For range 0..9 and offset 1 this returns 10; the sum can overflow when the end is near
     * Integer.MAX_VALUE.
     */
    public static int intRangeEndPlus(int offset, IntRange range) {
        return range.getEndInclusive().intValue() + offset;
    }

    /**
     * Float.hashCode uses the float's bit pattern, so 0.0f and -0.0f give different results.
     */
    public static int hashFloatCombine(float value, int seed, int multiplier) {
        return (Float.hashCode(value) + seed) * multiplier;
    }

    /**
     * Wraps the definition in a factory that makes a new instance per request and registers it
     * under its primary type before returning it.
     */
    public static FactoryInstanceFactory indexFactoryDefinition(BeanDefinition beanDefinition, org.koin.core.module.Module module) {
        FactoryInstanceFactory factory = new FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        return factory;
    }

    /**
     * Logs the message followed directly by the error's toString, with no separator; a null error
     * appears as "null".
     */
    public static void logError(String message, Throwable error, LogUtils logUtils) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(error);
        logUtils.e(sb.toString());
    }

    /**
     * Stores rememberedValue in the current slot first, then queues function2 on the current node
     * with appliedValue; both ints are boxed.
     */
    public static void rememberAndApply(Function2 function2, int rememberedValue, Composer composer, int appliedValue) {
        composer.updateRememberedValue(rememberedValue);
        composer.apply(appliedValue, function2);
    }

}
