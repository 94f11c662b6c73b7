/*
 * Lets one Function1 class stand in for the dig award screen's draw and layer hooks, Ktor URL,
 * form and header builders, SVG decoder factories, gameplay and marker handlers, and serializer
 * cache lookups. Callers choose the call by the int they pass to the constructor.
 */
package app.map.award;

import android.content.Context;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import coil3.svg.SvgDecoder;

import com.evrolio.lite.modules.map.award.DigAwardScreenKt;
import com.evrolio.lite.modules.map.dialog.DigGameplayKt;
import com.evrolio.lite.modules.map.osm.MarkerOperatorKt;
import com.evrolio.lite.service.repository.gift.GiftPackInfoByHexagon;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.HttpRequestKt;
import io.ktor.client.request.forms.FormBuildersKt;
import io.ktor.client.utils.HeadersKt;
import io.ktor.http.HeadersBuilder;
import io.ktor.http.URLBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.SerializersCacheKt;

/**
 * Holds no state: kind alone picks one of thirteen unrelated one-argument calls, and
 * each branch casts to the type its call expects.
 */
public final class LibraryCallDispatcher implements Function1 {
    public final int kind;

    public LibraryCallDispatcher(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 11 each have a branch, and 12 or any value outside 0 to 12 goes to the
        // default serializer cache call. A mistyped kind therefore either reaches a different call
        // or, if the argument does not fit that branch's cast, throws ClassCastException.
        switch (this.kind) {
            case 0:
                // Each cast lets null through, so a null argument is not stopped here and reaches
                // the callee.
                return DigAwardScreenKt.drawDigAward((DrawScope) obj);
            case 1:
                return DigAwardScreenKt.configureDigAwardLayer((GraphicsLayerScope) obj);
            case 2:
                return HttpRequestKt.b((URLBuilder) obj);
            case 3:
                return HttpRequestKt.a((URLBuilder) obj);
            case 4:
                return SvgDecoder.a((Context) obj);
            case 5:
                return SvgDecoder.b((Context) obj);
            case 6:
                return DigGameplayKt.emptyIndexHandler((Integer) obj);
            case 7:
                return FormBuildersKt.b((HttpRequestBuilder) obj);
            case 8:
                return FormBuildersKt.a((HttpRequestBuilder) obj);
            case 9:
                return MarkerOperatorKt.ignoreHexagonClick((GiftPackInfoByHexagon) obj);
            case 10:
                return HeadersKt.a((HeadersBuilder) obj);
            case 11:
                return SerializersCacheKt.a((KClass) obj);
            default:
                return SerializersCacheKt.b((KClass) obj);
        }
    }
}
