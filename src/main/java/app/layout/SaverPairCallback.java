/*
 * Routes a two-argument function call to one of thirty static targets chosen by the kind given at
 * construction. One family of targets takes a Compose SaverScope and a value of a matching type,
 * such as a paragraph or span style, line break, text motion, selection registrar, text field
 * value or scroll state. The other takes a Koin Scope and ParametersHolder for the location,
 * network and data store module definitions. The expected argument types therefore depend on kind,
 * and the cast in each case enforces them.
 */
package app.layout;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.Savers_androidKt;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.TextMotion;

import com.evrolio.lite.datastore.DataStoreModuleKt;
import com.evrolio.lite.rtk.location.LocationModuleKt;
import com.evrolio.lite.service.NetworkModuleKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Dispatches a two-argument call to one of several savers or module definitions, chosen by kind.
public final class SaverPairCallback implements Function2 {
    /**
     * Kind fixes both the target and the argument types for the life of the object. Kinds 0 to 5,
     * 8, 26 and 27 expect a SaverScope first, while 6, 7, 9 to 25, 28 and any other value expect a
     * Scope and a ParametersHolder.
     */
    public final int kind;

    public SaverPairCallback(int i2) {
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // If kind and the arguments disagree, for example kind 0 called with a Koin Scope, the
        // cast throws ClassCastException before the target runs.
        switch (this.kind) {
            case 0:
                return SaversKt.n((SaverScope) obj, (ParagraphStyle) obj2);
            case 1:
                return SaversKt.G((SaverScope) obj, (SpanStyle) obj2);
            case 2:
                return SaversKt.L((SaverScope) obj, (TextLinkStyles) obj2);
            case 3:
                return Savers_androidKt.d((SaverScope) obj, (PlatformParagraphStyle) obj2);
            case 4:
                return Savers_androidKt.b((SaverScope) obj, (LineBreak) obj2);
            case 5:
                return Savers_androidKt.f((SaverScope) obj, (TextMotion) obj2);
            case 6:
                return LocationModuleKt.locationModuleDefinition1((Scope) obj, (ParametersHolder) obj2);
            case 7:
                return LocationModuleKt.locationModuleDefinition2((Scope) obj, (ParametersHolder) obj2);
            // Case 8 sits between the location definitions and the network ones, so kind numbers
            // are not grouped by module. Renumbering any case changes which target callers passing
            // that number reach.
            case 8:
                return SelectionRegistrarImpl.a((SaverScope) obj, (SelectionRegistrarImpl) obj2);
            case 9:
                // Network definitions 1 to 17 map to kinds 9 to 25 in order, so kind equals the
                // definition number plus 8; for example, kind 13 reaches networkModuleDefinition5.
                return NetworkModuleKt.networkModuleDefinition1((Scope) obj, (ParametersHolder) obj2);
            case 10:
                return NetworkModuleKt.networkModuleDefinition2((Scope) obj, (ParametersHolder) obj2);
            case 11:
                return NetworkModuleKt.networkModuleDefinition3((Scope) obj, (ParametersHolder) obj2);
            case 12:
                return NetworkModuleKt.networkModuleDefinition4((Scope) obj, (ParametersHolder) obj2);
            case 13:
                return NetworkModuleKt.networkModuleDefinition5((Scope) obj, (ParametersHolder) obj2);
            case 14:
                return NetworkModuleKt.networkModuleDefinition6((Scope) obj, (ParametersHolder) obj2);
            case 15:
                return NetworkModuleKt.networkModuleDefinition7((Scope) obj, (ParametersHolder) obj2);
            case 16:
                return NetworkModuleKt.networkModuleDefinition8((Scope) obj, (ParametersHolder) obj2);
            case 17:
                return NetworkModuleKt.networkModuleDefinition9((Scope) obj, (ParametersHolder) obj2);
            case 18:
                return NetworkModuleKt.networkModuleDefinition10((Scope) obj, (ParametersHolder) obj2);
            case 19:
                return NetworkModuleKt.networkModuleDefinition11((Scope) obj, (ParametersHolder) obj2);
            case 20:
                return NetworkModuleKt.networkModuleDefinition12((Scope) obj, (ParametersHolder) obj2);
            case 21:
                return NetworkModuleKt.networkModuleDefinition13((Scope) obj, (ParametersHolder) obj2);
            case 22:
                return NetworkModuleKt.networkModuleDefinition14((Scope) obj, (ParametersHolder) obj2);
            case 23:
                return NetworkModuleKt.networkModuleDefinition15((Scope) obj, (ParametersHolder) obj2);
            case 24:
                return NetworkModuleKt.networkModuleDefinition16((Scope) obj, (ParametersHolder) obj2);
            case 25:
                return NetworkModuleKt.networkModuleDefinition17((Scope) obj, (ParametersHolder) obj2);
            case 26:
                return TextFieldValue.a((SaverScope) obj, (TextFieldValue) obj2);
            case 27:
                return ScrollState.b((SaverScope) obj, (ScrollState) obj2);
            case 28:
                return DataStoreModuleKt.dataStoreModuleDefinition1((Scope) obj, (ParametersHolder) obj2);
            // Kind 29, like any value outside 0 to 28, ends up here at the second data store
            // definition.
            default:
                return DataStoreModuleKt.dataStoreModuleDefinition2((Scope) obj, (ParametersHolder) obj2);
        }
    }
}
