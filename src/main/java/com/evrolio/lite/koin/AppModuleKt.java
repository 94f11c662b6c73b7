package com.evrolio.lite.koin;

import com.evrolio.lite.base.EvroLioLiteModuleKt;
import com.evrolio.lite.datastore.DataStoreModuleKt;
import com.evrolio.lite.hexagon.HexagonModuleKt;
import com.evrolio.lite.ntrip.NtripModuleKt;
import com.evrolio.lite.rtk.RtkModuleKt;
import com.evrolio.lite.rtk.location.LocationModuleKt;
import com.evrolio.lite.service.NetworkModuleKt;
import com.evrolio.lite.solana.SolanaModuleKt;
import com.evrolio.lite.usecase.UseCaseModuleKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.koin.core.module.Module;

public abstract class AppModuleKt {
    /**
     * Koin resolves definitions lazily, so a definition absent from every module in this list
     * fails only when it is first requested, not at startup.
     */
    private static final List<Module> appModule = CollectionsKt.listOf(new Module[]{KoinViewModuleKt.getKoinViewModule(), EvroLioLiteModuleKt.getEvroLioLiteModule(), DataStoreModuleKt.getDataStoreModule(), NtripModuleKt.getNtripModule(), NetworkModuleKt.getNetworkModule(), RtkModuleKt.getRtkModule(), LocationModuleKt.getLocationModule(), HexagonModuleKt.getH3Module(), SolanaModuleKt.getSolanaModule(), UseCaseModuleKt.getUseCaseModule()});

    public static final List<Module> getAppModule() {
        return appModule;
    }
}
