package com.evrolio.lite.usecase;

import com.evrolio.lite.rtk.mode.LocationInfo;
import com.evrolio.lite.service.repository.gift.DigChestTokenMode;
import com.evrolio.lite.service.repository.gift.GiftPackInfoByHexagon;
import com.evrolio.lite.service.repository.gift.GiftPackInfoMode;
import com.evrolio.lite.service.repository.gift.GiftPackMode;
import com.uber.h3core.util.LatLng;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import org.osmdroid.util.GeoPoint;

/**
 * State is exposed through StateFlow getters; the suspend methods return Object and report
 * completion as Unit through the Continuation.
 */
public interface GiftPackUseCase {
    Factory FACTORY = Factory.$$INSTANCE;

    Object claimGiftPack(LocationInfo locationInfo, Continuation<? super Unit> continuation);

    Object digChest(int chestId, Continuation<? super Unit> continuation);

    StateFlow<String> getCurrentHexagonAddress();

    StateFlow<Boolean> getDigChestRequestApi();

    StateFlow<DigChestTokenMode> getDigChestToken();

    StateFlow<String> getFirstGiftPackHexagonId();

    StateFlow<ArrayList<GiftPackInfoByHexagon>> getGiftBoxCenterPoints();

    StateFlow<ArrayList<String>> getGiftBoxHexagonIds();

    /**
     * A nested type: each inner List holds its own separate group of map points.
     */
    StateFlow<ArrayList<List<GeoPoint>>> getGiftBoxHexagonPoints();

    StateFlow<GiftPackInfoByHexagon> getGiftPackFirstCenterPoint();

    StateFlow<List<GeoPoint>> getGiftPackFirstHexagonPoints();

    StateFlow<GiftPackMode> getGiftPackInfo();

    /**
     * Takes H3 LatLng points, while the map getters expose osmdroid GeoPoint, so both coordinate
     * types meet here.
     */
    Object getGiftPackList(ArrayList<LatLng> points, Continuation<? super Unit> continuation);

    StateFlow<ArrayList<GiftPackInfoMode>> getReceiveGiftPackInfo();

    StateFlow<Boolean> getRequestApi();

    StateFlow<Boolean> getShine();

    void initReceiveGiftPackInfo(boolean reset);

    Object syncFirstGiftPackInfo(Continuation<? super Unit> continuation);

    void clearData();

    static final class Factory {
        static final Factory $$INSTANCE = new Factory();

        private Factory() {}
    }
}
