package com.evrolio.lite.hexagon;

import com.uber.h3core.util.LatLng;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface H3Repository {
    /**
     * Declared without a Continuation. Every lookup below takes one and must therefore run inside
     * a coroutine.
     */
    void initH3();

    void setResolution(int r);

    Object latLngToCellAddress(double lat, double lng, Continuation<? super String> $completion);

    Object latLngToCell(double lat, double lng, Continuation<? super Long> $completion);

    Object cellAddressToLatLng(String cellAddress, Continuation<? super LatLng> $completion);

    Object cellAddressToPolygonAddress(String cellAddress, Continuation<? super List<String>> $completion);

    Object cellToBoundary(String cellAddress, Continuation<? super List<? extends LatLng>> $completion);

    Object polygonToCellAddresses(ArrayList<LatLng> geo, Continuation<? super List<String>> $completion);
}
