/*
 * Bridges Compose and osmdroid: a disposable effect and two item-list handlers in OSMScreenKt
 * reach the view model and the MapView captured at construction. invoke adds only the per-call
 * argument.
 */
package app.map.callbacks;

import androidx.compose.runtime.DisposableEffectScope;

import com.evrolio.lite.modules.map.OSMScreenKt;
import com.evrolio.lite.modules.map.OSMScreenKt$OSMScreen$6$1$1;
import com.evrolio.lite.modules.map.OpenStreetMapViewModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.osmdroid.views.MapView;

/**
 * One Function1 type for three map callbacks that share the view model and MapView.
 * kind picks the callback and fixes the argument type it accepts.
 */
public final class OsmScreenCallback implements Function1 {
    public final int kind;
    public final MapView mapView;
    public final OpenStreetMapViewModel viewModel;

    public OsmScreenCallback(OpenStreetMapViewModel openStreetMapViewModel, MapView mapView, int i) {
        this.kind = i;
        this.viewModel = openStreetMapViewModel;
        this.mapView = mapView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Only kind 0 expects a DisposableEffectScope. The value returned is whatever the
                // effect function returns, passed back to the caller unchanged.
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                return OSMScreenKt.mapViewDisposableEffect(this.viewModel, this.mapView, disposableEffectScope);
            case 1:
                // Kinds 1 and 2 both take an ArrayList, and any value other than 0 or 1 goes to
                // applyItems. The cast does not check element types.
                return OSMScreenKt.onItemsLoaded(this.viewModel, this.mapView, (ArrayList) obj);
            default:
                return OSMScreenKt$OSMScreen$6$1$1.applyItems(this.viewModel, this.mapView, (ArrayList) obj);
        }
    }
}
