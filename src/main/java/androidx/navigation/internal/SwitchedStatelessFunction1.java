/*
 * Puts thirty callable targets behind one Function1, so that a single class stands in for many
 * lambdas that capture nothing. The integer kind chosen at construction decides which target every
 * invoke call forwards to. With no captured state, instances of the same kind behave identically
 * and can be shared. Before the call, the argument is cast to the parameter type of the chosen
 * target, and the target's result is returned unchanged.
 */
package androidx.navigation.internal;

import android.view.View;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager_androidKt;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.foundation.text.input.internal.TextFieldKeyEventHandler;
import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.compose.ui.text.MultiParagraphKt;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.compose.ui.text.input.ImeAction;
import androidx.navigation.NavDestination;

import com.elbevel.buffer.FragmentedReadBuffer;
import com.elbevel.buffer.ReadBuffer;
import com.evrolio.lite.base.EvroLioLiteModuleKt;
import com.evrolio.lite.ntrip.NtripModuleKt;
import com.evrolio.lite.rtk.RtkModuleKt;

import io.ktor.http.CookieDateParser;
import io.ktor.http.CookieKt;
import io.ktor.http.HttpMethod;
import io.ktor.http.HttpUrlEncodedKt;
import io.ktor.http.URLBuilder;
import io.ktor.http.URLBuilderKt;
import io.ktor.http.URLUtilsKt;
import io.ktor.http.cio.CIOHeaders;
import io.ktor.http.cio.internals.AsciiCharTree;
import io.ktor.http.cio.internals.CharsKt;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;

import org.koin.core.module.Module;

public final class SwitchedStatelessFunction1 implements Function1 {
    /**
     * Selects the branch in invoke: values 0 through 28 pick a named case, and any other value,
     * including negatives, runs the default branch.
     */
    public final int kind;

    public SwitchedStatelessFunction1(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast happens before the target is called, so a mismatched argument throws
        // ClassCastException without running any target. For example, kind 2 given a String fails
        // at the Character cast.
        switch (this.kind) {
            case 0:
                return NavGraphImpl.a((NavDestination) obj);
            case 1:
                // Kinds 1, 23 and 24 share one argument type, a Koin Module, and differ only in
                // the declaring function they forward to.
                return NtripModuleKt.declareNtripModule((Module) obj);
            case 2:
                return CookieDateParser.h((Character) obj);
            case 3:
                return CookieDateParser.f((Character) obj);
            case 4:
                return CookieDateParser.c((Character) obj);
            case 5:
                return CookieDateParser.b((Character) obj);
            case 6:
                return CookieKt.b((MatchResult) obj);
            case 7:
                return CookieKt.a((Pair) obj);
            case 8:
                return HttpUrlEncodedKt.a((Pair) obj);
            case 9:
                return URLBuilderKt.a((URLBuilder) obj);
            case 10:
                return URLUtilsKt.a((Pair) obj);
            case 11:
                return CIOHeaders.b((CharSequence) obj);
            case 12:
                return JsonElementSerializer.a((ClassSerialDescriptorBuilder) obj);
            case 13:
                return JsonObject.a((Map.Entry) obj);
            case 14:
                // Kinds 14, 15 and 16 all take a ReadBuffer and forward it to
                // FragmentedReadBuffer; kind alone decides which of the three members runs.
                return FragmentedReadBuffer.d((ReadBuffer) obj);
            case 15:
                return FragmentedReadBuffer.c((ReadBuffer) obj);
            case 16:
                return FragmentedReadBuffer.a((ReadBuffer) obj);
            case 17:
                return ComposeInputMethodManager_androidKt.a((View) obj);
            case 18:
                return ImeEditCommand_androidKt.g((TextFieldBuffer) obj);
            case 19:
                return LegacyTextInputMethodRequest.c((List) obj);
            case 20:
                return LegacyTextInputMethodRequest.b((ImeAction) obj);
            case 21:
                return TextFieldKeyEventHandler.b((SelectionMovementDeletionContext) obj);
            case 22:
                return TextFieldKeyEventHandler.a((SelectionMovementDeletionContext) obj);
            case 23:
                return EvroLioLiteModuleKt.declareBaseModule((Module) obj);
            case 24:
                return RtkModuleKt.declareRtkModule((Module) obj);
            case 25:
                return ((AsciiCharTree.Companion) null).a((CharSequence) obj);
            case 26:
                return CharsKt.b((HttpMethod) obj);
            case 27:
                return TextFieldSelectionState.m((Rect) obj);
            case 28:
                return AnnotatedStringKt.c((AnnotatedString.Annotation) obj);
            default:
                // Every kind not matched above lands here and casts its argument to ParagraphInfo,
                // so any other argument type throws ClassCastException.
                return MultiParagraphKt.a((ParagraphInfo) obj);
        }
    }
}
