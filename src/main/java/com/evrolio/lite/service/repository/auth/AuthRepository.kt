/*
 * Sign-in contract: a Discord loading flag read through loadingAuthDiscord and set by
 * setLoadingAuthDiscordStatus, suspend calls for the airdrop token and the Discord user, and X
 * calls whose results come wrapped in Response.
 */
package com.evrolio.lite.service.repository.auth

import com.evrolio.lite.service.common.base.Response
import kotlinx.coroutines.flow.StateFlow

interface AuthRepository {
    val loadingAuthDiscord: StateFlow<Boolean>
    suspend fun getAirdropToken()
    fun setLoadingAuthDiscordStatus(status: Boolean)
    suspend fun getDiscordUserInfo(token: String)
    suspend fun getTwitterAccessToken(code: String, codeVerifier: String): Response<TwitterAccessTokenResponse>
    suspend fun getTwitterCurrentUser(accessToken: String): Response<TwitterUserResponse>
    suspend fun postTwitterFollow(userId: String, accessToken: String): Response<AuthUserInfo>

    companion object Factory
}
