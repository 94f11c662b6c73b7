/*
 * Runs the Discord linking chain, the airdrop claim and the Twitter calls, and reports outcomes
 * through the shared snack bar. getDiscordUserInfo fetches the Discord user and passes that user's
 * id, with the same token, to addDiscordGuild. If that call returns data, getDiscordReward runs
 * and then requests user info again. Callers can raise _loadingAuthDiscord through
 * setLoadingAuthDiscordStatus, and every final branch of the chain sets it back to false. Each
 * request mode pairs the current phone number value with a Unix time in seconds.
 */
package com.evrolio.lite.service.repository.auth

import com.evrolio.lite.base.EvroLioLiteRepository
import com.evrolio.lite.base.model.SnackBarLabel
import com.evrolio.lite.service.common.base.Response
import com.evrolio.lite.service.repository.user.PhoneNoMode
import com.evrolio.lite.service.repository.user.UserNetworkSource
import com.evrolio.lite.utils.LogUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AuthRepositoryImpl(
    private val authNetworkSource: AuthNetworkSource,
    private val userNetworkSource: UserNetworkSource,
    private val evroLioLiteRepository: EvroLioLiteRepository
) : AuthRepository {
    /**
     * The phone number is read through value when each request is built, not captured once at
     * construction.
     */
    private val phoneNo = evroLioLiteRepository.pnhoneNo

    /**
     * Defaults to ERROR, so only the two success messages pass a label explicitly.
     */
    private fun setSnackBarMessage(
        message: String, label: SnackBarLabel = SnackBarLabel.ERROR,
    ) {
        evroLioLiteRepository.setSnackBarMessage(message, label)
    }

    private val _loadingAuthDiscord = MutableStateFlow(false)
    override val loadingAuthDiscord: StateFlow<Boolean> = _loadingAuthDiscord.asStateFlow()
    /**
     * This is the only place the flag can be set to true; the Discord chain only ever lowers it.
     */
    override fun setLoadingAuthDiscordStatus(status: Boolean) {
        this._loadingAuthDiscord.value = status
    }

    /**
     * On success the reward claim that follows clears the loading flag, so it is cleared here only
     * when the answer has no data.
     */
    suspend fun addDiscordGuild(token: String, userId: String) {
        authNetworkSource.addDiscordGuild(accessToken = token, userId = userId).apply {
            when (this) {
                is Response.Success -> {
                    // A success with null data ends the chain here, so the flag must be cleared on
                    // that branch too.
                    this.data?.let { data ->
                        getDiscordReward()
                        LogUtils.e("加入Discord群组：---->${data}")
                    } ?: run { _loadingAuthDiscord.value = false }
                }

                is Response.Failure -> {
                    _loadingAuthDiscord.value = false
                    // A null failure message is replaced by an empty string and still passed to
                    // the snack bar.
                    setSnackBarMessage(this.message ?: "")
                    LogUtils.e("加入Discord群组：---->失败")
                }
            }
        }
    }

    override suspend fun getAirdropToken() {
        // The time is in whole seconds by integer division: 1700000000999 ms becomes 1700000000.
        val mode = PhoneNoMode(phoneNo.value, System.currentTimeMillis() / 1000)
        // On success this shows a fixed message and ignores the returned data; the loading flag is
        // never touched here.
        authNetworkSource.getAirdropToken(mode).apply {
            when (this) {
                is Response.Success -> {
                    setSnackBarMessage(
                        message = "The wallet address was set for the first time. The reward has been distributed. Please refresh the page to check",
                        label = SnackBarLabel.SUCCESS
                    )
                }

                is Response.Failure -> {
                    setSnackBarMessage(this.message ?: "")
                }
            }
        }
    }

    override suspend fun getDiscordUserInfo(token: String) {
        authNetworkSource.getDiscordUserInfo(token).apply {
            when (this) {
                is Response.Success -> {
                    data?.let { data ->
                        LogUtils.e("获取Discord用户信息：---->${data}")
                        // The same access token is reused for joining the guild, with the user id
                        // taken from this response.
                        addDiscordGuild(token, data.id)
                    } ?: run { _loadingAuthDiscord.value = false }
                }

                is Response.Failure -> {
                    setSnackBarMessage(this.message ?: "")
                    _loadingAuthDiscord.value = false
                    LogUtils.e("获取Discord用户信息：---->失败")
                }
            }
        }
    }

    /**
     * This is the last step of the Discord chain, and both outcomes lower the loading flag.
     */
    suspend fun getDiscordReward() {
        val mode = PhoneNoMode(phoneNo.value, System.currentTimeMillis() / 1000)
        // One mode, with one timestamp, is sent to both the reward request and the user-info
        // request below.
        authNetworkSource.getDiscordReward(mode).apply {
            when (this) {
                is Response.Success -> {
                    // The flag is cleared before the user-info request, so it drops before that
                    // request returns.
                    _loadingAuthDiscord.value = false
                    userNetworkSource.geUserInfo(mode)
                    setSnackBarMessage(
                        message = "The rewards have been distributed. Please pay attention to check",
                        label = SnackBarLabel.SUCCESS
                    )
                }

                is Response.Failure -> {
                    _loadingAuthDiscord.value = false
                    setSnackBarMessage(this.message ?: "")
                }
            }
        }
    }

    /**
     * The Twitter calls pass straight through and return the network source's results unchanged,
     * without touching the loading flag or the snack bar.
     */
    override suspend fun getTwitterAccessToken(
        code: String,
        codeVerifier: String
    ) = authNetworkSource.getTwitterAccessToken(code, codeVerifier)

    override suspend fun getTwitterCurrentUser(
        accessToken: String
    ) = authNetworkSource.getTwitterCurrentUser(accessToken)

    override suspend fun postTwitterFollow(
        userId: String,
        accessToken: String
    ) = authNetworkSource.postTwitterFollow(userId, accessToken)
}
