/*
 * Packs one captured owner and a variant into a Kotlin two-argument function shared by unrelated
 * call sites in Ktor URL code, Compose text, runtime, layout and scrolling, Koin setup and the
 * app's main screen. invoke casts the owner and both arguments to the types the selected target
 * takes and returns its result. The owner is fixed at construction, and every cast is checked only
 * when invoke runs.
 */
package app.lambdas;

import android.app.Application;
import android.content.Context;
import android.graphics.RectF;

import androidx.compose.foundation.gestures.ScrollableNode;
import androidx.compose.foundation.layout.WrapContentElement;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.TextContextMenuItems;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.Selectable;
import androidx.compose.foundation.text.selection.SelectionRegistrar;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.platform.ClipEntry;
import androidx.compose.ui.platform.ClipMetadata;
import androidx.compose.ui.text.AndroidParagraph;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import com.evrolio.lite.modules.main.MainScreenKt;

import io.ktor.http.URLBuilder;
import io.ktor.http.URLParserKt;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DispatchFunction2Lambda implements Function2 {
    /**
     * Its runtime type must match the variant, for example a URLBuilder for 0, a Saver for 7, an
     * Application for 10 and a Context for 11; it is not null-checked here.
     */
    public final Object owner;
    // Selects which target receives the captured owner and both arguments.
    public final int kind;

    /**
     * The variant is stored as given; an unmatched value is not rejected here but is sent to the
     * default branch on invoke.
     */
    public DispatchFunction2Lambda(Object owner, int variant) {
        this.kind = variant;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // The List cast cannot check element types because of erasure, so any list passes
                // here.
                return URLParserKt.a((URLBuilder) this.owner, (String) first, (List) second);
            case 1:
                return TextFieldDecoratorModifierNode.v((TextFieldDecoratorModifierNode) this.owner, (ClipEntry) first, (ClipMetadata) second);
            case 2:
                return AndroidParagraph.a((TextInclusionStrategy) this.owner, (RectF) first, (RectF) second);
            case 3:
                return SelectionRegistrarImpl.d((LayoutCoordinates) this.owner, (Selectable) first, (Selectable) second);
            case 4:
                // The second argument is passed uncast, so this variant accepts any object there.
                return ComposerKt.a((RememberManager) this.owner, (Integer) first, second);
            case 5:
                return SafeCollector_commonKt.a((SafeCollector) this.owner, (Integer) first, (CoroutineContext.Element) second);
            case 6:
                return ScrollableNode.d((ScrollableNode) this.owner, (Float) first, (Float) second);
            case 7:
                return RememberSaveableKt.a((Saver) this.owner, (SaverScope) first, (MutableState) second);
            case 8:
                // A Set followed by a Snapshot matches the argument shape of a Compose snapshot
                // apply observer.
                return SnapshotStateObserver.a((SnapshotStateObserver) this.owner, (Set) first, (Snapshot) second);
            case 9:
                return ((WrapContentElement.Companion) null).c((Alignment) this.owner, (IntSize) first, (LayoutDirection) second);
            case 10:
                // Variants 10 and 11 differ only in owner type; since an Application is a Context,
                // an Application owner satisfies either cast.
                return KoinExtKt.a((Application) this.owner, (Scope) first, (ParametersHolder) second);
            case 11:
                return KoinExtKt.b((Context) this.owner, (Scope) first, (ParametersHolder) second);
            case 12:
                // In this variant the call arguments are a Composer and an Integer, the shape
                // Compose uses to invoke a composable lambda.
                return MainScreenKt.c((SnackbarHostState) this.owner, (Composer) first, (Integer) second);
            case 13:
                return BasicTextKt.j((SelectionRegistrar) this.owner, (SaverScope) first, (Long) second);
            // Variant 14 and any value outside 0 to 13, negative ones included, end here, so the
            // owner must then be a CoroutineScope.
            default:
                return ContextMenu_androidKt.h((CoroutineScope) this.owner, (TextFieldSelectionState) first, (TextContextMenuItems) second);
        }
    }
}
