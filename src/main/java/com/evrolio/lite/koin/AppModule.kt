/*
 * Collects ten Koin modules into one list. koinViewModule comes from this package without an
 * import, and the rest come from their feature packages.
 */
package com.evrolio.lite.koin

import com.evrolio.lite.base.evroLioLiteModule
import com.evrolio.lite.datastore.dataStoreModule
import com.evrolio.lite.hexagon.h3Module
import com.evrolio.lite.ntrip.ntripModule
import com.evrolio.lite.rtk.rtkModule
import com.evrolio.lite.rtk.location.locationModule
import com.evrolio.lite.service.networkModule
import com.evrolio.lite.solana.solanaModule
import com.evrolio.lite.usecase.useCaseModule

val appModule = listOf(koinViewModule, evroLioLiteModule, dataStoreModule, ntripModule, networkModule, rtkModule, locationModule, h3Module, solanaModule, useCaseModule)
