/*
 * Round-trips app config and user info through the EvroLioLiteStoreRepository taken from the Koin
 * context the application already started: both flows start null, are cached, then read back field
 * by field.
 */
package com.evrolio.lite.datastore

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrolio.lite.service.repository.config.AppConfigInfo
import com.evrolio.lite.service.repository.config.TxConfConfig
import com.evrolio.lite.service.repository.user.UserInfoMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

/** App config and user info cached by the store that AppApplication's Koin (dataStoreModule) builds. */
@RunWith(AndroidJUnit4::class)
class StoreCacheTest {
    @After
    fun tearDown() {
        // Koin is global, so it is stopped after each test and the next application start can
        // start it again.
        stopKoin()
    }

    @Test
    fun appConfigAndUserInfoAreCachedAndReadBack() = runBlocking {
        val store = GlobalContext.get().get<EvroLioLiteStoreRepository>()
        // Both flows must be empty at first, so a cache left over from another test fails here.
        assertNull(store.appConfigInfo.first())
        assertNull(store.userInfo.first())

        // The RPC URL is only stored and read back as a string; nothing connects to it.
        store.cacheAppConfigInfo(AppConfigInfo(txConf = TxConfConfig(solanaRpc = "http://127.0.0.1:1/rpc")))
        store.cacheUserInfo(UserInfoMode(phoneNo = "p1", userName = "TokenRun-1", balance = mapOf("GEOD" to "3")))

        assertEquals("http://127.0.0.1:1/rpc", store.appConfigInfo.first()?.txConf?.solanaRpc)
        assertEquals("TokenRun-1", store.userInfo.first()?.userName)
        assertEquals("3", store.userInfo.first()?.balance?.get("GEOD"))
    }
}
