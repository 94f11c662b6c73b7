/*
 * Declares the user-data contract: suspend operations that set, fetch, top up, withdraw and page
 * through transactions all return Unit, and their state is exposed only through the read-only
 * StateFlow properties.
 */
package com.evrolio.lite.service.repository.user

import kotlinx.coroutines.flow.StateFlow

interface UserRepository {

    suspend fun seUserInfo(
        basicInfoMode: UserBasicInfoMode,
        type: Int = 0,
        action: () -> Unit = {}
    )

    suspend fun userTopUp(
        hash: String
    )

    suspend fun withdraw(
        symbols: List<String>
    )

    suspend fun geUserInfo()

    suspend fun getTransactions(
        pageNo: Int
    )

    suspend fun getTransactions()

    fun setSetupSuccess()

    val userInfoMode: StateFlow<UserInfoMode>

    val transactions: StateFlow<TransactionsMode>

    val pageTotal: StateFlow<Int>

    val recordsTransactions: StateFlow<List<TransactionsInfoMode>>

    val loading: StateFlow<Boolean>

    val setupSuccess: StateFlow<Boolean>

    /**
     * The empty named companion gives the build extension a receiver, so callers write
     * UserRepository.build(...).
     */
    companion object Factory

}
