/*
 * Performs process-wide setup when the application starts. Logging is initialised first, then the
 * osmdroid tile cache is placed under the app's cache directory, and finally Koin starts with
 * appModule so activities can inject their dependencies.
 */
package com.evrolio.lite

import android.app.Application
import com.evrolio.lite.koin.appModule
import com.evrolio.lite.utils.LogUtils
import java.io.File
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.osmdroid.config.Configuration

class AppApplication : Application() {


    private fun initLogUtils() {
        LogUtils.init(false)
    }

    private fun initOpenStreetMap() {
        val osmCacheDir = File(cacheDir, "osmdroid_cache")

        if (!osmCacheDir.exists()) {
            osmCacheDir.mkdirs()
        }

        Configuration.getInstance().apply {
            // osmdroid sends this value as the User-Agent on tile requests.
            userAgentValue = this@AppApplication.packageName
            // Both the maximum and the trim target are 100 MiB (104857600 bytes).
            tileFileSystemCacheMaxBytes = 104857600L
            tileFileSystemCacheTrimBytes = 104857600L
            osmdroidBasePath = osmCacheDir
        }
    }

    override fun onCreate() {
        super.onCreate()

        initLogUtils()
        initOpenStreetMap()

        startKoin {
            androidLogger()
            androidContext(this@AppApplication)
            modules(appModule)
        }
    }
}
