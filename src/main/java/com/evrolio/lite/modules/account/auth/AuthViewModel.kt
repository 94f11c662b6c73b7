/*
 * Drives an account authorization screen: it passes config, wallet address and user info flows
 * from the repositories through to the UI, and runs Twitter and Discord authorization. Twitter
 * authorization is a chain of coroutines in viewModelScope. getTwitterAccessToken swaps the
 * redirect's code and the verifier for a token. getTwitterUserInfo then fetches the current user,
 * and postTwitterFollow posts a follow using that user's id. Each step launches the next, so
 * loadingAuthTwitter stays true across the whole chain. Discord state lives in AuthRepository, and
 * failures reach the user through setSnackbarMessage.
 */
package com.evrolio.lite.modules.account.auth

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrolio.lite.base.EvroLioLiteRepository
import com.evrolio.lite.base.model.SnackBarLabel
import com.evrolio.lite.datastore.EvroLioLiteStoreRepository
import com.evrolio.lite.service.common.base.Response
import com.evrolio.lite.service.repository.auth.AuthRepository
import com.evrolio.lite.service.repository.config.AppConfigInfo
import com.evrolio.lite.service.repository.user.UserInfoMode
import com.evrolio.lite.service.repository.user.UserRepository
import com.evrolio.lite.utils.LogUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The store repository is only read at construction to hand out its flows, so it is not kept as a
 * property.
 */
class AuthViewModel(
    evroLioLiteStoreRepository: EvroLioLiteStoreRepository,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val evroLioLiteRepository: EvroLioLiteRepository
) : ViewModel() {
    val appConfigInfo: Flow<AppConfigInfo?> = evroLioLiteStoreRepository.appConfigInfo
    val solanaWalletAddress: Flow<String> = evroLioLiteStoreRepository.solanaWalletAddress

    val userInfo: StateFlow<UserInfoMode> = userRepository.userInfoMode

    /**
     * Kept private and exposed read-only below, so only the Twitter chain in this class can change
     * it.
     */
    private val _loadingAuthTwitter = MutableStateFlow(false)
    val loadingAuthTwitter = _loadingAuthTwitter.asStateFlow()

    /**
     * Unlike the Twitter flag, this one is owned by AuthRepository and changed through
     * setLoadingAuthDiscordStatus.
     */
    val loadingAuthDiscord: StateFlow<Boolean> = authRepository.loadingAuthDiscord

    fun initData() {
        viewModelScope.launch {
            // The return value is discarded; the fetch runs in viewModelScope and is cancelled if
            // the view model is cleared.
            userRepository.geUserInfo()
        }
    }

    /**
     * Called only from the token step with the fresh access token. A success whose data is null
     * ends the chain quietly: the flag is lowered but no snackbar is shown, unlike the failure
     * branch.
     */
    private fun getTwitterUserInfo(accessToken: String) {
        viewModelScope.launch {
            when (val resp = authRepository.getTwitterCurrentUser(accessToken)) {
                is Response.Success -> {
                    resp.data?.let {
                        LogUtils.e("获取推特用户信息：---->" + it.data)
                        // The id comes from the nested data of the user response, and the same
                        // access token is passed on to the follow request.
                        postTwitterFollow(it.data.id, accessToken)
                    } ?: run { _loadingAuthTwitter.value = false }
                }

                is Response.Failure -> {
                    _loadingAuthTwitter.value = false
                    setSnackbarMessage(resp.message)
                    LogUtils.e("获取推特用户信息：---->失败")
                }
            }
        }
    }

    /**
     * Last step of the Twitter chain. Both branches clear the loading flag.
     */
    private fun postTwitterFollow(id: String, accessToken: String) {
        viewModelScope.launch {
            when (val resp = authRepository.postTwitterFollow(id, accessToken)) {
                is Response.Success -> {
                    _loadingAuthTwitter.value = false
                    resp.data?.let {
                        LogUtils.e("关注公司Twitter：---->" + it)
                    }
                }

                is Response.Failure -> {
                    _loadingAuthTwitter.value = false
                    LogUtils.e("关注公司Twitter：---->失败")
                    setSnackbarMessage(resp.message)
                }
            }
        }
    }

    fun setLoadingAuthDiscordStatus(status: Boolean) {
        authRepository.setLoadingAuthDiscordStatus(status)
    }

    fun getDiscordUserInfo(accessToken: String) {
        viewModelScope.launch {
            // Fire-and-forget; nothing here touches the Discord loading flag, which is left to
            // AuthRepository.
            authRepository.getDiscordUserInfo(accessToken)
        }
    }

    fun getTwitterAccessToken(intent: Intent, verifier: String?) {
        LogUtils.e("获取推特token信息：---->")
        // All three inputs must be present. If the intent has no data URI, the URI lacks a code
        // query parameter, or verifier is null, the method returns without raising the loading
        // flag or showing a message.
        intent.data?.let { uri ->
            uri.getQueryParameter("code")?.let { code ->
                verifier?.let {
                    viewModelScope.launch {
                        // Raised here. It is lowered by whichever step of the token, user and
                        // follow chain fails or answers with no data, or by the follow succeeding.
                        _loadingAuthTwitter.value = true
                        when (val resp = authRepository.getTwitterAccessToken(code, verifier)) {
                            is Response.Success -> {
                                resp.data?.let {
                                    LogUtils.e("获取推特token信息：---->")
                                    getTwitterUserInfo(it.access_token)
                                } ?: run { _loadingAuthTwitter.value = false }
                            }

                            is Response.Failure -> {
                                _loadingAuthTwitter.value = false
                                setSnackbarMessage(resp.message)
                            }
                        }
                    }
                }
            }
        }
    }

    fun setSnackbarMessage(message: String?) {
        // A null message becomes an empty string, so a failure without a message still posts an
        // ERROR-labelled snackbar, with empty text.
        evroLioLiteRepository.setSnackBarMessage(
            message ?: "",
            label = SnackBarLabel.ERROR
        )
    }
}
