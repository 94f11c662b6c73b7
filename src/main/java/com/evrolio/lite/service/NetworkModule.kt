/*
 * Registers the app's Koin network graph: a fixed environment resolves to a backend host, a shared
 * OkHttpClient supplies timeouts and a disk cache, and two Ktor clients are built on top of it.
 * The unqualified client targets that host and rewrites each request body into normalized JSON,
 * adding an AES-encrypted copy as the authorization header. The "general" client has no base URL
 * and does no rewriting. Network sources are factories fed by these clients, while repositories
 * are singletons built from those sources plus local stores.
 */
package com.evrolio.lite.service

import com.evrolio.lite.base.EvroLioLiteRepository
import com.evrolio.lite.datastore.EvroLioLiteStoreRepository
import com.evrolio.lite.service.common.AesUtils
import com.evrolio.lite.service.common.base.Environment
import com.evrolio.lite.service.common.base.EnvironmentConfiguration
import com.evrolio.lite.service.repository.auth.AuthNetworkSource
import com.evrolio.lite.service.repository.auth.AuthRepository
import com.evrolio.lite.service.repository.auth.build
import com.evrolio.lite.service.repository.campaign.CampaignNetworkSource
import com.evrolio.lite.service.repository.campaign.CampaignRepository
import com.evrolio.lite.service.repository.campaign.build
import com.evrolio.lite.service.repository.config.ConfigNetworkSource
import com.evrolio.lite.service.repository.config.ConfigRepository
import com.evrolio.lite.service.repository.config.build
import com.evrolio.lite.service.repository.gift.GiftPackNetworkSource
import com.evrolio.lite.service.repository.gift.GiftPackRepository
import com.evrolio.lite.service.repository.gift.build
import com.evrolio.lite.service.repository.leaderboard.LeaderboardNetworkSource
import com.evrolio.lite.service.repository.leaderboard.LeaderboardRepository
import com.evrolio.lite.service.repository.leaderboard.build
import com.evrolio.lite.service.repository.user.UserNetworkSource
import com.evrolio.lite.service.repository.user.UserRepository
import com.evrolio.lite.service.repository.user.build
import com.evrolio.lite.usecase.SubsidiaryUseCase
import com.evrolio.lite.utils.LogUtils
import com.google.gson.JsonParser
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val networkModule = module {
    // Environment is fixed to Prod here, so the host branch below resolves to the Prod entry
    // unless the system property overrides it.
    single {
        Environment.Prod
    }
    single {
        EnvironmentConfiguration(
            // The system property "evrolio.backend.host", when set (start and tests), points the
            // backend at this machine; otherwise the environment decides.
            host = System.getProperty("evrolio.backend.host") ?: when (get<Environment>()) {
                Environment.Dev -> "http://203.0.113.10:3005"
                Environment.Beta -> "http://203.0.113.11:3005"
                Environment.Prod -> "https://api.service.example"
            }
        )
    }
    // Every timeout on this shared base client is 5 * 60 = 300 seconds. The on-disk response cache
    // is capped at 1024 * 1024 * 2 = 2,097,152 bytes.
    single {
        OkHttpClient.Builder().apply {
            followRedirects(true)
            followSslRedirects(true)
            callTimeout(5 * 60, TimeUnit.SECONDS)
            connectTimeout(5 * 60, TimeUnit.SECONDS)
            readTimeout(5 * 60, TimeUnit.SECONDS)
            writeTimeout(5 * 60, TimeUnit.SECONDS)
            // 设置缓存（2M）
            cache(Cache(File(androidContext().cacheDir, "ktor-client"), 1024 * 1024 * 2))
        }.build()
    }

    // 创建一个由 Ktor 管理的基本 HttpClient 供全局使用
    single {
        HttpClient(OkHttp) {
            engine {
                // The OkHttpClient above (timeouts, cache) is the base this engine builds on.
                preconfigured = get()
                config {
                    // Keeps up to 20 idle connections, each evicted after 5 idle minutes.
                    connectionPool(ConnectionPool(20, 5, TimeUnit.MINUTES))
                }
                // Runs on every call made by this client. It reads the outgoing body,
                // re-serializes it through Gson, and rebuilds the request as a POST carrying that
                // text with the original media type.
                addInterceptor { chainInterceptor ->
                    val builder = chainInterceptor.request().newBuilder()
                    val body = chainInterceptor.request().body
                    // A missing body, or one that fails to serialize, becomes "", which Gson
                    // parses as JSON null, so the text sent is "null". A body that is not valid
                    // JSON makes parseString throw, and the call fails.
                    val originalBody = body?.let { bodyToString(it) } ?: ""
                    val mediaType = body?.contentType()

                    // Ensure JSON body is valid
                    val jsonBody = JsonParser.parseString(originalBody).toString()

                    LogUtils.i("======$jsonBody")
                    val requestBody: RequestBody = jsonBody.toRequestBody(mediaType)
                    builder.post(requestBody)
                    // The AES-encrypted body is sent as the authorization header
                    AesUtils.encryptCBC(jsonBody).let {
                        // If encryption fails, the header is left out and the request still
                        // proceeds.
                        if (it.isSuccess) {
                            val token = it.getOrThrow()
                            builder.addHeader("authorization", token)
                        }
                    }
                    val request = builder.build()
                    chainInterceptor.proceed(request)
                }
            }
            // A second engine block adds to the first rather than replacing it. The logging
            // interceptor is therefore registered after the rewriting one, so it logs the
            // rewritten request, including its authorization header.
            engine {
                addInterceptor(HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                })
            }
            // explicitNulls = false omits null properties when encoding and lets absent fields
            // decode as null. encodeDefaults = false omits properties that still hold their
            // default value.
            install(ContentNegotiation) {
                json(Json {
                    prettyPrint = true
                    isLenient = true
                    ignoreUnknownKeys = true
                    explicitNulls = false
                    encodeDefaults = false
                })
            }
            defaultRequest {
                url(get<EnvironmentConfiguration>().host)
                header(HttpHeaders.ContentType, "application/json")
            }
        }
    }

    // Shares the base OkHttpClient but has no default host and no body rewriting, so callers of
    // this client must supply full URLs.
    single(named("general")) {
        HttpClient(OkHttp) {
            engine {
                preconfigured = get()
                addInterceptor(HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                })
            }
            install(ContentNegotiation) {
                json(Json {
                    prettyPrint = true
                    isLenient = true
                    ignoreUnknownKeys = true
                    explicitNulls = false
                    encodeDefaults = false
                })
            }
            defaultRequest {
                header(HttpHeaders.ContentType, "application/json")
            }
        }
    }

    // A factory builds a new source on each lookup. Because the repository is a single, its source
    // is built only once, when the repository is first resolved.
    factory { ConfigNetworkSource(get()) }
    single {
        ConfigRepository.build(
            get<ConfigNetworkSource>(),
            get<EvroLioLiteStoreRepository>()
        )
    }

    factory { UserNetworkSource(get()) }
    single {
        UserRepository.build(
            get<UserNetworkSource>(),
            get<AuthRepository>(),
            get<EvroLioLiteRepository>(),
            get<EvroLioLiteStoreRepository>()
        )
    }

    factory { GiftPackNetworkSource(get()) }
    single {
        GiftPackRepository.build(
            get<GiftPackNetworkSource>(),
            get<EvroLioLiteRepository>(),
            get<SubsidiaryUseCase>()
        )
    }

    factory { LeaderboardNetworkSource(get()) }
    single {
        LeaderboardRepository.build(
            get<LeaderboardNetworkSource>(),
            get<EvroLioLiteRepository>()
        )
    }

    factory { CampaignNetworkSource(get()) }
    single {
        CampaignRepository.build(
            get<CampaignNetworkSource>()
        )
    }

    // Takes the "general" client as its first argument; the second dependency is resolved by type.
    factory { AuthNetworkSource(get(named("general")), get()) }
    // AuthRepository also reads UserNetworkSource. Because UserRepository depends on
    // AuthRepository, resolving UserRepository builds AuthRepository first.
    single {
        AuthRepository.build(
            get<AuthNetworkSource>(),
            get<UserNetworkSource>(),
            get<EvroLioLiteRepository>()
        )
    }

}

/**
 * Drains the body into an in-memory okio buffer and decodes it as UTF-8. Any exception while
 * writing yields "" instead of propagating.
 */
private fun bodyToString(body: RequestBody): String {
    return try {
        val buffer = Buffer()
        body.writeTo(buffer)
        buffer.readUtf8()
    } catch (e: Exception) {
        ""
    }
}
