package com.evrolio.lite.service.repository.auth

import com.evrolio.lite.service.common.base.BaseResult
import com.evrolio.lite.service.common.base.Response
import com.evrolio.lite.service.common.base.Response.Failure
import com.evrolio.lite.service.common.base.Response.Success
import com.evrolio.lite.service.common.isSuccess
import com.evrolio.lite.service.repository.user.PhoneNoMode
import com.evrolio.lite.utils.LogUtils
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.Parameters
import io.ktor.http.isSuccess
import java.net.ConnectException
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Discord and X calls go over the "general" client with full URLs; the airdrop and Discord reward
 * go to the app's backend over the default client.
 */
class AuthNetworkSource(
    private val generalHttpClient: HttpClient,
    private val httpClient: HttpClient
) {

    suspend fun getAirdropToken(mode: PhoneNoMode): Response<String?> = request {
        backendResult(httpClient.post("/api/getAirdropToken") { setBody(mode) })
    }

    suspend fun getDiscordReward(mode: PhoneNoMode): Response<String?> = request {
        backendResult(httpClient.post("/api/getDiscordReward") { setBody(mode) })
    }

    /**
     * The signed-in Discord user (identify scope).
     */
    suspend fun getDiscordUserInfo(token: String): Response<AuthUserInfo> = request {
        val response = generalHttpClient.get("$discordApi/users/@me") { bearerAuth(token) }
        if (response.status.isSuccess()) Success(response.body<AuthUserInfo>()) else failure(response)
    }

    /**
     * Adds the user to the company guild with the bot; the user's token (guilds.join) is the body.
     * Discord answers 201 with the member, or 204 with no body when already a member.
     */
    suspend fun addDiscordGuild(accessToken: String, userId: String): Response<String> = request {
        val response = generalHttpClient.put("$discordApi/guilds/$DISCORD_GUILD_ID/members/$userId") {
            header(HttpHeaders.Authorization, "Bot $DISCORD_BOT_TOKEN")
            setBody(DiscordBotToken(accessToken))
        }
        if (response.status.isSuccess()) Success(response.bodyAsText()) else failure(response)
    }

    /**
     * OAuth 2.0 code exchange with the PKCE verifier.
     */
    suspend fun getTwitterAccessToken(
        code: String,
        codeVerifier: String
    ): Response<TwitterAccessTokenResponse> = request {
        val response = generalHttpClient.post("$xApi/oauth2/token") {
            setBody(FormDataContent(Parameters.build {
                append("code", code)
                append("grant_type", "authorization_code")
                append("client_id", X_CLIENT_ID)
                append("redirect_uri", X_REDIRECT_URI)
                append("code_verifier", codeVerifier)
            }))
        }
        if (response.status.isSuccess()) Success(response.body<TwitterAccessTokenResponse>()) else failure(response)
    }

    suspend fun getTwitterCurrentUser(accessToken: String): Response<TwitterUserResponse> = request {
        val response = generalHttpClient.get("$xApi/users/me") { bearerAuth(accessToken) }
        if (response.status.isSuccess()) Success(response.body<TwitterUserResponse>()) else failure(response)
    }

    /**
     * The user follows the company account; on success the followed account is returned.
     */
    suspend fun postTwitterFollow(userId: String, accessToken: String): Response<AuthUserInfo> = request {
        val response = generalHttpClient.post("$xApi/users/$userId/following") {
            bearerAuth(accessToken)
            setBody(buildJsonObject { put("target_user_id", X_TARGET_USER_ID) })
        }
        if (response.status.isSuccess()) Success(AuthUserInfo(id = X_TARGET_USER_ID)) else failure(response)
    }

    private suspend fun backendResult(response: HttpResponse): Response<String?> =
        if (response.status.isSuccess()) {
            val result: BaseResult<String?> = response.body()
            if (result.statusCode.isSuccess()) {
                Success(result.data)
            } else {
                Failure(message = result.message, code = result.statusCode)
            }
        } else {
            failure(response)
        }

    /**
     * On a non-2xx status the raw body becomes the failure message.
     */
    private suspend fun <T> failure(response: HttpResponse): Response<T> {
        LogUtils.e("请求失败->${response.status} ${response.call.request.url}")
        return Failure(message = response.bodyAsText())
    }

    private inline fun <T> request(block: () -> Response<T>): Response<T> =
        try {
            block()
        } catch (throwable: Throwable) {
            LogUtils.e("异常抛出->$throwable")
            when (throwable) {
                is ConnectException -> Failure(message = "Network abnormality, please check the network connection")
                is Error, is CancellationException -> throw throwable
                else -> Failure(throwable = throwable)
            }
        }

    companion object {
        /**
         * Base URLs of the Discord and X APIs; the system properties "evrolio.discord.api" and
         * "evrolio.x.api" point them elsewhere (the start and the tests use this machine's stand-ins).
         */
        val discordApi: String get() = System.getProperty("evrolio.discord.api") ?: "https://discord.com/api"
        val xApi: String get() = System.getProperty("evrolio.x.api") ?: "https://api.x.com/2"

        const val DISCORD_GUILD_ID = "YOUR_DISCORD_GUILD_ID"
        const val DISCORD_BOT_TOKEN = "YOUR_DISCORD_BOT_TOKEN"
        const val X_CLIENT_ID = "YOUR_X_CLIENT_ID"
        const val X_REDIRECT_URI = "evrolio://callback"
        const val X_TARGET_USER_ID = "YOUR_X_TARGET_USER_ID"
    }
}
