/*
 * Packs many single-argument callbacks into one Function1 type. Each instance is built with an
 * integer selector. When invoked, it casts its one argument to the type the selected target
 * expects, forwards it, and returns whatever the target returns. The targets include Android URL
 * connection setup, Compose lazy list and grid layout and state, Accompanist permission state,
 * Ktor client plugins, OkHttp engine setup, Kotlin time helpers and a device setting routine. The
 * selector is final and set only by the constructor, so an instance always routes to the same
 * target.
 */
package app.config;

import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.ui.layout.Placeable;

import com.evrolio.lite.modules.account.setting.DeviceSettingKt;
import com.google.accompanist.permissions.MultiplePermissionsStateKt;
import com.google.accompanist.permissions.MutableMultiplePermissionsStateKt;

import io.ktor.client.engine.android.AndroidEngineConfig;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.client.engine.okhttp.OkHttpEngine;
import io.ktor.client.plugins.BodyProgressKt;
import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.DoubleReceivePluginKt;
import io.ktor.client.plugins.HttpCallValidatorKt;
import io.ktor.client.plugins.HttpClientPlugin;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.http.URLBuilder;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import kotlin.jvm.functions.Function1;
import kotlin.time.InstantKt;

import okhttp3.OkHttpClient;

public final class ConfigDispatcher implements Function1 {
    // Selects which of the bundled lambda bodies invoke() runs.
    public final int classId;

    /**
     * No range check is made here. Any value outside 0 to 28, negatives included, is accepted and
     * later routes to the default branch of invoke.
     */
    public ConfigDispatcher(int i) {
        this.classId = i;
    }

    /**
     * The raw Function1 interface hands over an untyped argument, so each branch casts it. A
     * caller that passes the wrong type for the chosen selector gets a ClassCastException, while a
     * null argument passes every cast and reaches the target unchanged.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // For example, selector 9 casts its argument to OkHttpClient.Builder, while selector 10
        // expects an already built OkHttpClient. Passing a builder to an instance made with 10
        // fails at the cast rather than inside OkHttp.
        switch (this.classId) {
            case 0:
                return AndroidEngineConfig.a((HttpsURLConnection) obj);
            case 1:
                return AndroidEngineConfig.b((HttpURLConnection) obj);
            case 2:
                return LazyListMeasureKt.a((Placeable.PlacementScope) obj);
            case 3:
                return LazyListScope.a((Integer) obj);
            case 4:
                return LazyListState.b((List) obj);
            case 5:
                return ((LazyListState.Companion) null).b((List) obj);
            case 6:
                return MultiplePermissionsStateKt.a((Map) obj);
            case 7:
                return MultiplePermissionsStateKt.b((Map) obj);
            case 8:
                return MutableMultiplePermissionsStateKt.d((Map) obj);
            case 9:
                return OkHttpConfig.c((OkHttpClient.Builder) obj);
            case 10:
                return OkHttpEngine.e((OkHttpClient) obj);
            // Selectors 11 through 16 all take a Character and differ only in which helper
            // receives it. The number each caller constructs with must stay in step with this
            // mapping, since a swap raises no type error.
            case 11:
                return InstantKt.b((Character) obj);
            case 12:
                return InstantKt.e((Character) obj);
            case 13:
                return InstantKt.c((Character) obj);
            case 14:
                return InstantKt.a((Character) obj);
            case 15:
                return InstantKt.f((Character) obj);
            case 16:
                return InstantKt.d((Character) obj);
            case 17:
                return LazyGridIntervalContent.c((LazyGridItemSpanScope) obj);
            case 18:
                return LazyGridMeasureKt.d((Placeable.PlacementScope) obj);
            case 19:
                return LazyGridState.a((List) obj);
            case 20:
                return ((LazyGridState.Companion) null).d((List) obj);
            case 21:
                return LazyGridStateKt.c((Integer) obj);
            case 22:
                return LazyGridStateKt.d((Integer) obj);
            case 23:
                return DeviceSettingKt.applyDeviceSetting((Boolean) obj);
            case 24:
                return BodyProgressKt.a((ClientPluginBuilder) obj);
            case 25:
                return DefaultRequest.DefaultRequestBuilder.b((URLBuilder) obj);
            case 26:
                return DoubleReceivePluginKt.b((ClientPluginBuilder) obj);
            case 27:
                return DoubleReceivePluginKt.c((ClientPluginBuilder) obj);
            case 28:
                return HttpCallValidatorKt.a((ClientPluginBuilder) obj);
            // Catches every selector not listed above, including negatives and values above 28,
            // and passes the argument on without any cast. A caller using a number that is not a
            // listed case is therefore rerouted here without any error.
            default:
                return HttpClientPlugin.a(obj);
        }
    }
}
