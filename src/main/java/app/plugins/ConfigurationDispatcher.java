/*
 * Packs thirty unrelated one-argument callbacks into a single Function1 type, chosen by an int
 * kind. Each branch casts its argument to the type its target expects and returns the target's
 * result unchanged. Kinds cover Ktor plugin and serializer setup, app screen and widget handlers,
 * coroutine context keys, a Koin bean definition, and Compose text field and layout helpers. The
 * instance holds no other state, so one object always behaves the same.
 */
package app.plugins;

import androidx.compose.foundation.selection.SelectableGroupKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$5$1$1$2;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.TextFieldValue;

import com.evrolio.lite.modules.account.widgets.EvroLioWalletKt;
import com.evrolio.lite.modules.account.widgets.TransactionsItemKt;
import com.evrolio.lite.modules.main.MainScreenKt;
import com.evrolio.lite.service.repository.user.TransactionsInfoMode;
import com.google.gson.GsonBuilder;

import io.ktor.client.plugins.HttpPlainTextKt;
import io.ktor.client.plugins.HttpRedirectKt;
import io.ktor.client.plugins.HttpRequestLifecycleKt;
import io.ktor.client.plugins.HttpTimeoutKt;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt;
import io.ktor.client.plugins.gson.GsonSerializer;
import io.ktor.client.plugins.kotlinx.serializer.KotlinxSerializer;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.serialization.json.JsonBuilder;

import org.koin.core.definition.BeanDefinition;

public final class ConfigurationDispatcher implements Function1 {

    /**
     * Values 0 to 28 pick an explicit case. Every other value, negatives and 29 or more included,
     * takes the default text-selection branch.
     */
    public final int kind;

    public ConfigurationDispatcher(int i) {
        this.kind = i;
    }



    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Each branch casts obj to its own expected type, so passing an argument meant for another
        // kind throws ClassCastException rather than reaching the wrong helper.
        switch (i){
            // Kinds 0 to 3 each take a Ktor ClientPluginBuilder and hand it to one plugin's setup
            // function: plain text, redirect, request lifecycle, then timeout.
            case 0:
                ClientPluginBuilder pluginBuilder = (ClientPluginBuilder) obj;
                return HttpPlainTextKt.a(pluginBuilder);
            case 1:
                ClientPluginBuilder pluginBuilder2 = (ClientPluginBuilder) obj;
                return HttpRedirectKt.a(pluginBuilder2);
            case 2:
                ClientPluginBuilder pluginBuilder3 = (ClientPluginBuilder) obj;
                return HttpRequestLifecycleKt.c(pluginBuilder3);
            case 3:
                ClientPluginBuilder pluginBuilder4 = (ClientPluginBuilder) obj;
                return HttpTimeoutKt.a(pluginBuilder4);
            // Kinds 4 and 5 forward a String and a TransactionsInfoMode to functions in the app's
            // account widgets package.
            case 4:
                String it = (String) obj;
                return EvroLioWalletKt.noopTokenListKeyCallback(it);
            case 5:
                TransactionsInfoMode it2 = (TransactionsInfoMode) obj;
                return TransactionsItemKt.ignoreMode(it2);
            case 6:
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                return ((CoroutineDispatcher.Key) null).a(element);
            case 7:
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj;
                return ((ExecutorCoroutineDispatcher.Key) null).a(element2);
            // Kinds 8 and 9 both target ContentNegotiationKt: 8 with a converter registration and
            // 9 with the plugin builder. One dispatcher type thus serves both the registration
            // callback and the plugin setup.
            case 8:
                ContentNegotiationConfig.ConverterRegistration register = (ContentNegotiationConfig.ConverterRegistration) obj;
                return ContentNegotiationKt.b(register);
            case 9:
                ClientPluginBuilder pluginBuilder5 = (ClientPluginBuilder) obj;
                return ContentNegotiationKt.a(pluginBuilder5);
            // Kind 10 receives a GsonBuilder and kind 18 a kotlinx JsonBuilder, and each goes to
            // its matching Ktor serializer class.
            case 10:
                GsonBuilder applyDefaults = (GsonBuilder) obj;
                return GsonSerializer.a(applyDefaults);
            case 11:
                SemanticsPropertyReceiver it3 = (SemanticsPropertyReceiver) obj;
                return SelectableGroupKt.a(it3);
            // Kinds 12 to 17 all target MainScreenKt: 12 and 17 take a String, and 13 to 16 take
            // an Integer. The Integer stays boxed, so a null reaches the helper without failing
            // here.
            case 12:
                String it4 = (String) obj;
                return MainScreenKt.ignoreString(it4);
            case 13:
                Integer index = (Integer) obj;
                return MainScreenKt.identityIndex(index);
            case 14:
                Integer index2 = (Integer) obj;
                return MainScreenKt.negateIndex(index2);
            case 15:
                Integer it5 = (Integer) obj;
                return MainScreenKt.negateDirection(it5);
            case 16:
                Integer index3 = (Integer) obj;
                return MainScreenKt.identityDirection(index3);
            case 17:
                String it6 = (String) obj;
                return MainScreenKt.ignoreSnackMessage(it6);
            case 18:
                JsonBuilder jsonBuilder = (JsonBuilder) obj;
                return KotlinxSerializer.a(jsonBuilder);
            // Kind 19 passes a Kotlin class reference to the Koin BeanDefinition helper.
            case 19:
                KClass it7 = (KClass) obj;
                return BeanDefinition.a(it7);
            // Kinds 20 to 23 and 25 all take a TextLayoutResult, kind 24 takes a boxed Long, and
            // kind 26 takes a layout placement scope.
            case 20:
                TextLayoutResult it8 = (TextLayoutResult) obj;
                return BasicTextFieldKt.h(it8);
            case 21:
                TextLayoutResult it9 = (TextLayoutResult) obj;
                return BasicTextFieldKt.q(it9);
            case 22:
                TextLayoutResult it10 = (TextLayoutResult) obj;
                return BasicTextFieldKt.p(it10);
            case 23:
                TextLayoutResult it11 = (TextLayoutResult) obj;
                return BasicTextFieldKt.e(it11);
            case 24:
                Long it12 = (Long) obj;
                return BasicTextKt.l(it12);
            case 25:
                TextLayoutResult it13 = (TextLayoutResult) obj;
                return CoreTextFieldKt.p(it13);
            case 26:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return CoreTextFieldKt$CoreTextField$5$1$1$2.a(placementScope);
            // Kinds 27 and 28 take a TextFieldValue. The default branch expects a
            // TextFieldPreparedSelection, so an unassigned kind fails with ClassCastException
            // unless it is given that type.
            case 27:
                TextFieldValue textFieldValue = (TextFieldValue) obj;
                return LegacyTextFieldState.c(textFieldValue);
            case 28:
                TextFieldValue textFieldValue2 = (TextFieldValue) obj;
                return TextFieldKeyInput.d(textFieldValue2);
            default:
                TextFieldPreparedSelection selection = (TextFieldPreparedSelection) obj;
                return TextFieldKeyInput.j(selection);
        }
    }
}
