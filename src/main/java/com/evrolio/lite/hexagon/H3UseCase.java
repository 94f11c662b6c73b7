package com.evrolio.lite.hexagon;

import com.evrolio.lite.rtk.mode.LocationLatLng;
import com.uber.h3core.util.LatLng;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import org.osmdroid.util.GeoPoint;

public interface H3UseCase {
    Factory FACTORY = Factory.INSTANCE;

    /**
     * Each inner List is one hexagon outline, and getHexagonPointList adds one more level of
     * grouping.
     */
    StateFlow<ArrayList<List<GeoPoint>>> getHexagonPoint();

    StateFlow<ArrayList<ArrayList<List<GeoPoint>>>> getHexagonPointList();

    StateFlow<LocationLatLng> getCentralPoint();

    Object latLngToCellAddress(double lat, double lng, Continuation<? super String> $completion);

    /**
     * This overload suspends and returns Unit, unlike addressToLatLng, which returns the LatLng.
     * The overload taking a List does not suspend.
     */
    Object cellAddressToLatLng(String cellAddress, Continuation<? super Unit> $completion);

    Object toOsmHexagon(ArrayList<LatLng> latLngList, Continuation<? super ArrayList<List<GeoPoint>>> $completion);

    Object resetData(Continuation<? super Unit> $completion);

    Object addressToLatLng(String cellAddress, Continuation<? super LatLng> $completion);

    void cellAddressToLatLng(List<String> cellAddress);

    Object cellAddressToPolygonAddress(String cellAddress, Continuation<? super List<String>> $completion);

    Object cellToBoundary(String cellAddress, Continuation<? super List<? extends LatLng>> $completion);

    Object polygonToCellAddresses(ArrayList<LatLng> geo, Continuation<? super List<String>> $completion);

    final class Factory {
        static final com.evrolio.lite.hexagon.H3UseCase.Factory INSTANCE = new com.evrolio.lite.hexagon.H3UseCase.Factory();

        private Factory() {
        }
    }
}
