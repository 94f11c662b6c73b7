/*
 * Holds no captured state beyond a variant, so one instance per variant can stand in for a
 * stateless two-argument function. invoke casts both arguments to the selected target's types and
 * returns its result. Variants 0 to 3 and 6 to 8 take a Koin Scope and ParametersHolder and go to
 * app module helpers. Variants 4, 5, 9 and 10 take HTTP parser inputs paired with an Integer.
 * Variants 11 and up take a SaverScope and a Compose text value.
 */
package app.modules;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.UrlAnnotation;
import androidx.compose.ui.text.VerbatimTtsAnnotation;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;
import androidx.compose.ui.unit.TextUnit;

import com.evrolio.lite.base.EvroLioLiteModuleKt;
import com.evrolio.lite.ntrip.NtripModuleKt;
import com.evrolio.lite.rtk.RtkModuleKt;

import io.ktor.http.HttpMethod;
import io.ktor.http.cio.HttpParserKt;
import io.ktor.http.cio.internals.AsciiCharTree;
import io.ktor.http.cio.internals.CharsKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ModuleDispatchLambda implements Function2 {
    // Selects which target the two arguments are forwarded to.
    public final int kind;

    /**
     * Nothing checks that the variant suits the arguments callers will pass; a mismatch shows up
     * only as a ClassCastException on invoke.
     */
    public ModuleDispatchLambda(int variant) {
        this.kind = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Koin definition lambdas receive the Scope first and the ParametersHolder second,
                // the order cast here.
                return NtripModuleKt.d((Scope) first, (ParametersHolder) second);
            case 1:
                return NtripModuleKt.a((Scope) first, (ParametersHolder) second);
            case 2:
                return NtripModuleKt.b((Scope) first, (ParametersHolder) second);
            case 3:
                return NtripModuleKt.c((Scope) first, (ParametersHolder) second);
            case 4:
                return HttpParserKt.a((Character) first, (Integer) second);
            case 5:
                return HttpParserKt.b((Character) first, (Integer) second);
            case 6:
                return EvroLioLiteModuleKt.a((Scope) first, (ParametersHolder) second);
            case 7:
                return RtkModuleKt.b((Scope) first, (ParametersHolder) second);
            case 8:
                return RtkModuleKt.c((Scope) first, (ParametersHolder) second);
            case 9:
                return ((AsciiCharTree.Companion) null).b((CharSequence) first, (Integer) second);
            case 10:
                // An HttpMethod is paired with the Integer here, where variants 4 and 5 take a
                // Character.
                return CharsKt.a((HttpMethod) first, (Integer) second);
            case 11:
                // From here on the scope comes first and the value second, the same order a
                // Compose Saver's save function uses.
                return SaversKt.l((SaverScope) first, (AnnotatedString) second);
            case 12:
                return SaversKt.p((SaverScope) first, (TextDecoration) second);
            case 13:
                return SaversKt.Q((SaverScope) first, (TextGeometricTransform) second);
            case 14:
                return SaversKt.J((SaverScope) first, (TextIndent) second);
            case 15:
                return SaversKt.g((SaverScope) first, (FontWeight) second);
            case 16:
                return SaversKt.A((SaverScope) first, (LinkAnnotation.Url) second);
            case 17:
                return SaversKt.B((SaverScope) first, (BaselineShift) second);
            case 18:
                // Erasure means any List passes this cast whatever its elements.
                return SaversKt.c((SaverScope) first, (List) second);
            case 19:
                return SaversKt.E((SaverScope) first, (TextRange) second);
            case 20:
                return SaversKt.k((SaverScope) first, (Shadow) second);
            case 21:
                return SaversKt.b((SaverScope) first, (TextUnit) second);
            case 22:
                return SaversKt.j((SaverScope) first, (Offset) second);
            case 23:
                return SaversKt.O((SaverScope) first, (LocaleList) second);
            case 24:
                return SaversKt.a((SaverScope) first, (Locale) second);
            case 25:
                return SaversKt.w((SaverScope) first, (LineHeightStyle) second);
            case 26:
                return SaversKt.u((SaverScope) first, (AnnotatedString.Range) second);
            case 27:
                return SaversKt.P((SaverScope) first, (LinkAnnotation.Clickable) second);
            case 28:
                return SaversKt.D((SaverScope) first, (VerbatimTtsAnnotation) second);
            // Variant 29 and any value outside 0 to 28, negative ones included, end here, so the
            // second argument must then be a UrlAnnotation.
            default:
                return SaversKt.e((SaverScope) first, (UrlAnnotation) second);
        }
    }
}
