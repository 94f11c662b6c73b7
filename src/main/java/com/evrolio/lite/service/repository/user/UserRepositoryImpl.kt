/*
 * Keeps the current user's profile and transaction lists in StateFlows, filled from calls on
 * UserNetworkSource. Each request carries phoneNo.value and a Unix timestamp in seconds, and each
 * failure goes to the shared snackbar with the ERROR label. geUserInfo and seUserInfo call each
 * other: an empty profile starts a registration, and a successful set refetches the profile.
 * Top-up and withdraw also refetch the profile on success, so the published and cached user data
 * follow each change.
 */
package com.evrolio.lite.service.repository.user

import com.evrolio.lite.base.EvroLioLiteRepository
import com.evrolio.lite.base.model.SnackBarLabel
import com.evrolio.lite.datastore.EvroLioLiteStoreRepository
import com.evrolio.lite.service.common.base.Response
import com.evrolio.lite.service.repository.auth.AuthRepository
import com.evrolio.lite.utils.generateRandomStringWithUUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class UserRepositoryImpl(
    private val userNetworkSource: UserNetworkSource,
    private val authRepository: AuthRepository,
    private val evroLioLiteRepository: EvroLioLiteRepository,
    private val evroLioLiteStoreRepository: EvroLioLiteStoreRepository
) : UserRepository {

    /**
     * Kept as a state holder and read with .value at each request, so every call uses the phone
     * number current at that moment.
     */
    private val phoneNo = evroLioLiteRepository.pnhoneNo

    /**
     * Defaults to ERROR, so only callers that pass SUCCESS show a success message.
     */
    private fun setSnackBarMessage(message: String, label: SnackBarLabel = SnackBarLabel.ERROR) {
        evroLioLiteRepository.setSnackBarMessage(message, label)
    }

    /**
     * True only while withdraw waits on the network; both of its branches reset it.
     */
    private val _loading = MutableStateFlow(false)
    override val loading: StateFlow<Boolean> = _loading.asStateFlow()

    private val _userInfoMode = MutableStateFlow(UserInfoMode())
    override val userInfoMode: StateFlow<UserInfoMode> = _userInfoMode.asStateFlow()

    override suspend fun geUserInfo() {
        val phoneNoMode = PhoneNoMode(
            phoneNo = phoneNo.value,
            timestamp = System.currentTimeMillis() / 1000
        )
        when (val response = userNetworkSource.geUserInfo(phoneNoMode)) {
            is Response.Success -> {
                if (response.data == null) {
                    // No user info on the server yet: register a generated one
                    seUserInfo(
                        basicInfoMode = UserBasicInfoMode(
                            userName = "TokenRun-${generateRandomStringWithUUID()}",
                            timestamp = System.currentTimeMillis() / 1000
                        ),
                        type = 0
                    )
                } else {
                    // The profile is published, then persisted, and the cached Solana account is
                    // made to match it: a null walletAddress clears the account, otherwise the
                    // address is cached.
                    _userInfoMode.value = response.data
                    evroLioLiteStoreRepository.cacheUserInfo(response.data)
                    if (response.data.walletAddress == null) {
                        evroLioLiteStoreRepository.clearSolanaAccountInfo()
                    } else {
                        evroLioLiteStoreRepository.cacheSolanaAccount(response.data.walletAddress)
                    }
                }
            }

            is Response.Failure -> setSnackBarMessage(response.message ?: "")
        }

    }

    private val _transactions = MutableStateFlow(TransactionsMode())
    override val transactions: StateFlow<TransactionsMode> = _transactions.asStateFlow()

    private val _pageTotal = MutableStateFlow(0)
    override val pageTotal: StateFlow<Int> = _pageTotal.asStateFlow()

    private val _recordsTransactions = MutableStateFlow(listOf<TransactionsInfoMode>())
    override val recordsTransactions: StateFlow<List<TransactionsInfoMode>> =
        _recordsTransactions.asStateFlow()

    /**
     * seUserInfo sets this true at its start and false at its normal end; its Failure branch
     * returns before that reset, and setSetupSuccess clears it from outside.
     */
    private val _setupSuccess = MutableStateFlow(false)
    override val setupSuccess: StateFlow<Boolean> = _setupSuccess.asStateFlow()

    override fun setSetupSuccess() {
        _setupSuccess.value = false
    }

    override suspend fun seUserInfo(basicInfoMode: UserBasicInfoMode, type: Int, action: () -> Unit) {
        _setupSuccess.value = true
        // The phone number in the request always comes from phoneNo, replacing any value already
        // in basicInfoMode.
        val modeRequest = basicInfoMode.copy(phoneNo = phoneNo.value)
        // On success the profile is refetched first, so the airdropFlag checks below see the
        // server state after the update.
        when (val response = userNetworkSource.setUserInfo(modeRequest)) {
            is Response.Success -> geUserInfo()

            is Response.Failure -> {
                // action runs on both outcomes: before the snackbar on failure, and before the
                // type-specific steps on success.
                action()
                setSnackBarMessage(response.message ?: "")
                return
            }
        }
        action()
        // For type 2 with no airdrop yet, this requests the airdrop token, reloads the first
        // transaction page, waits 2000 ms and refetches the profile so airdropFlag can be read
        // again. Example: the flag is false before and true after the refetch, so the check below
        // shows "Setting Success"; if it is still false, no message appears.
        if (!userInfoMode.value.airdropFlag && type == 2) {
            authRepository.getAirdropToken()
            getTransactions()

            delay(2000)
            geUserInfo()
        }

        // Type 1 always shows success; type 0, which the automatic registration in geUserInfo
        // uses, shows none.
        if (type == 1 || (type == 2 && userInfoMode.value.airdropFlag)) {
            setSnackBarMessage(
                "Setting Success", SnackBarLabel.SUCCESS
            )
        }

        _setupSuccess.value = false
    }

    /**
     * The hash is sent as the signature; on success a message is shown and the profile is
     * refetched to pick up the change.
     */
    override suspend fun userTopUp(hash: String) {
        val transactionsHashMode = TransactionsHashMode(
            phoneNo = phoneNo.value,
            signature = hash,
            timestamp = System.currentTimeMillis() / 1000
        )

        when (val response = userNetworkSource.userTopUp(transactionsHashMode)) {
            is Response.Success -> {
                setSnackBarMessage(
                    "Transaction Success", SnackBarLabel.SUCCESS
                )
                geUserInfo()
            }

            is Response.Failure -> setSnackBarMessage(response.message ?: "")
        }

    }

    override suspend fun withdraw(symbols: List<String>) {
        // Set before the request so collectors can show progress; cleared in both branches before
        // the snackbar.
        _loading.value = true
        val withdrawMode = WithdrawMode(
            phoneNo = phoneNo.value,
            hashes = symbols,
            timeStamp = System.currentTimeMillis() / 1000
        )
        when (val response = userNetworkSource.withdraw(withdrawMode)) {
            is Response.Success -> {
                _loading.value = false
                setSnackBarMessage(
                    "Transaction Success", SnackBarLabel.SUCCESS
                )
                geUserInfo()
            }

            is Response.Failure -> {
                _loading.value = false
                setSnackBarMessage(response.message ?: "")
            }
        }
    }


    /**
     * A fixed first page of 8 items feeds transactions, kept apart from the paged records; a
     * success with null data leaves the old value.
     */
    override suspend fun getTransactions() {
        val transactionsRequestMode = TransactionsRequestMode(
            phoneNo = phoneNo.value,
            pageNo = 1,
            pageSize = 8,
            listFlag = true,
            timeStamp = System.currentTimeMillis() / 1000
        )

        when (val response = userNetworkSource.getTransactions(transactionsRequestMode)) {
            is Response.Success -> {
                if (response.data != null) {
                    _transactions.value = response.data
                }
            }

            is Response.Failure -> setSnackBarMessage(response.message ?: "")
        }

    }

    /**
     * Pages of 20 go into recordsTransactions: page 1 replaces the list and later pages append.
     * Example: page 1 with 20 records, then page 2 with 5, gives 25, and pageTotal comes from the
     * last response. Loading a page above 1 twice adds its records twice.
     */
    override suspend fun getTransactions(pageNo: Int) {
        val transactionsRequestMode = TransactionsRequestMode(
            phoneNo = phoneNo.value,
            pageNo = pageNo,
            pageSize = 20,
            listFlag = true,
            timeStamp = System.currentTimeMillis() / 1000
        )
        when (val response = userNetworkSource.getTransactions(transactionsRequestMode)) {
            is Response.Success -> {
                if (response.data != null) {
                    _pageTotal.value = response.data.pageTotal
                    if (pageNo == 1) {
                        _recordsTransactions.value = response.data.records
                    } else {
                        _recordsTransactions.value =
                            recordsTransactions.value + response.data.records
                    }
                }
            }

            is Response.Failure -> setSnackBarMessage(response.message ?: "")
        }
    }

}
