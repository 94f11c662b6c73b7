/*
 * Connects a Solana wallet app through the Mobile Wallet Adapter, tracks the connection and SOL
 * balance in state flows, and pays a GEOD token amount with an SPL Token TransferChecked
 * instruction. connectSolanaWallet stores the authorization, loads the balance through
 * getWalletBalance and caches the account label and auth token, while disconnectWallet clears that
 * cache on every outcome. signTransaction reads the app config, resolves both token accounts,
 * builds the instruction through transferCheckedIx and buildTransferCheckedData, and has the
 * wallet sign and send it. A successful send hands the first signature to the user repository, and
 * each failure path logs and shows a snackbar.
 */
package com.evrolio.lite.solana

import android.net.Uri
import com.evrolio.lite.base.EvroLioLiteRepository
import com.evrolio.lite.base.model.SnackBarLabel
import com.evrolio.lite.datastore.EvroLioLiteStoreRepository
import com.evrolio.lite.service.repository.config.AppConfigInfo
import com.evrolio.lite.service.repository.user.UserRepository
import com.evrolio.lite.utils.LogUtils
import com.solana.mobilewalletadapter.clientlib.ActivityResultSender
import com.solana.mobilewalletadapter.clientlib.ConnectionIdentity
import com.solana.mobilewalletadapter.clientlib.MobileWalletAdapter
import com.solana.mobilewalletadapter.clientlib.TransactionResult
import com.solana.mobilewalletadapter.clientlib.protocol.MobileWalletAdapterClient
import com.solana.mobilewalletadapter.common.util.Base58
import com.solana.publickey.SolanaPublicKey
import com.solana.transaction.AccountMeta
import com.solana.transaction.Message
import com.solana.transaction.Transaction
import com.solana.transaction.TransactionInstruction
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull

class SolanaWalletUseCaseImpl(
    private val storeRepository: EvroLioLiteStoreRepository,
    private val evroLioLiteRepository: EvroLioLiteRepository,
    private val solanaBalanceUseCase: SolanaBalanceUseCase,
    private val userRepository: UserRepository,
) : SolanaWalletUseCase {

    /**
     * One adapter instance is shared by connect, disconnect and transact, so every wallet session
     * presents the same identity to the wallet app.
     */
    private val walletAdapter: MobileWalletAdapter = MobileWalletAdapter(
        connectionIdentity = ConnectionIdentity(
            Uri.parse("https://wallet.example/"),
            Uri.parse("favicon.ico"),
            "TokenRun"
        )
    )
    /**
     * Set only by a successful connectSolanaWallet and never reset in this class; disconnectWallet
     * reads it to decide whether to contact the wallet at all.
     */
    private val _authResult =
        MutableStateFlow<MobileWalletAdapterClient.AuthorizationResult?>(null)
    private val authResult: StateFlow<MobileWalletAdapterClient.AuthorizationResult?> =
        _authResult.asStateFlow()

    /**
     * Defaults to ERROR, which every call in this class relies on.
     */
    private fun setSnackBarMessage(label: String, status: SnackBarLabel = SnackBarLabel.ERROR) {
        evroLioLiteRepository.setSnackBarMessage(label, status)
    }

    /**
     * amount is in whole tokens and is scaled to base units before it goes into the instruction.
     */
    override suspend fun signTransaction(
        intentSender: ActivityResultSender,
        amount: Long
    ) {
        // If the store emits nothing, defaults are used, and decimals falls back to 9. The decimals
        // are the GEOD mint's, since TransferChecked fails unless they match the mint sent.
        val config = storeRepository.appConfigInfo.firstOrNull() ?: AppConfigInfo()
        val tokenResult = config.tokenConfig.firstOrNull {
            it.symbol == "GEOD"
        }
        val decimals = tokenResult?.decimals ?: 9
        // With decimals 9 this is 10^9, so baseUnitsPerToken is 1,000,000,000; a negative decimals
        // value makes pow throw here, before the runCatching below.
        val baseUnitsPerToken = formatAmountBigInt(1, decimals).toLong()
        val programId = "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA" // SPL Token program
        val tokenMintAddress = config.txConf.geodMint
        val rpcUrl = config.txConf.solanaRpc
        // Recipient wallet owner address; its token account is looked up below and used instead of
        // this address.
        val toAddress = config.txConf.to
        val walletSignResult = kotlin.runCatching {
            val result = walletAdapter.transact(
                intentSender,
            ) { authResult ->
                val account = authResult.accounts.first()
                // The connected wallet is both the token owner in the instruction and its only
                // signer.
                val myPublicKey = SolanaPublicKey(account.publicKey)
                val fromOwnerPublicKey = myPublicKey.base58()
                // The source token account comes from the connected wallet and the destination
                // from the configured recipient; both must already exist, since no
                // account-creation instruction is added.
                val ataFormAddress = solanaBalanceUseCase.getTokenAtaAndBalance(
                    walletAddress = fromOwnerPublicKey
                )
                val ataToAddress = solanaBalanceUseCase.getTokenAtaAndBalance(
                    walletAddress = toAddress
                )

                val programIdPublicKey = SolanaPublicKey.from(programId)
                val mintPublicKey = SolanaPublicKey.from(tokenMintAddress)
                // The !! throws if either lookup returns null. The runCatching around transact
                // catches it, and it is logged and shown.
                val fromPublicKey = SolanaPublicKey.from(ataFormAddress!!.ata)
                val toPublicKey = SolanaPublicKey.from(ataToAddress!!.ata)
                // For 5 tokens at 9 decimals this is 5,000,000,000 base units, the u64 written
                // into the instruction data.
                val baseUnitAmount = amount * baseUnitsPerToken
                // Decimals travel with the amount so the token program can check them against the
                // mint.
                val ix = transferCheckedIx(
                    programIdPublicKey,
                    fromPublicKey,
                    mintPublicKey,
                    toPublicKey,
                    myPublicKey,
                    amount = baseUnitAmount,
                    decimals = decimals
                )
                LogUtils.e("------>${ix}")

                val url = Uri.parse(rpcUrl)
                // The blockhash comes from RecentBlockhashUseCase using the configured RPC URL, so
                // a fresh message is built on each call.
                val recentBlockhash = RecentBlockhashUseCase(url)
                // The message holds this single instruction and nothing else.
                val message = Message.Builder()
                    .addInstruction(ix)
                    .setRecentBlockhash(recentBlockhash)
                    .build()
                val transaction = Transaction(message)
                // The block's return value is the wallet's sign-and-send result, which becomes the
                // Success payload matched below.
                signAndSendTransactions(arrayOf(transaction.serialize()))
            }

            // Success here only means the wallet sent the transaction; nothing waits for
            // confirmation before the top-up call.
            when (result) {
                is TransactionResult.Success -> {
                    val payload = result.payload
                    // The first signature of a Solana transaction is its transaction ID,
                    // Base58-encoded as RPC nodes expect.
                    val txSignature = Base58.encode(payload.signatures.first())
                    // userTopUp receives only the signature, not the amount.
                    userRepository.userTopUp(txSignature)
                    LogUtils.e("✅ $txSignature")
                }

                is TransactionResult.NoWalletFound -> {
                    setSnackBarMessage("❌ | No wallet found")
                    LogUtils.e("❌ | No wallet found")
                }

                is TransactionResult.Failure -> {
                    setSnackBarMessage("❌ | Transaction failed to submit: ${result.e.message}")
                    LogUtils.e("❌ | Transaction failed to submit: ${result.e.message}")
                }
            }
        }
        // Failures inside runCatching (no token account, a failed lookup) are logged and shown.
        walletSignResult.exceptionOrNull()?.let { exception ->
            LogUtils.e("------>${exception.message}")
            // This generic message covers thrown exceptions; a Failure result already showed its
            // own message above and does not reach here.
            setSnackBarMessage("❌ | Transaction failed to submit.")
        }
    }

    /**
     * Sets loadingConnectWallet true on entry and clears it here only on the two failure branches,
     * so after success it stays true until setLoadingConnectWalletStatus changes it.
     */
    override suspend fun connectSolanaWallet(
        sender: ActivityResultSender,
        onConnected: (walletAddress: String) -> Unit
    ) {
        _loadingConnectWallet.value = true
        when (val result = walletAdapter.connect(sender)) {
            is TransactionResult.Success -> {
                _authResult.value = result.authResult
                val walletAddress = SolanaPublicKey(result.authResult.publicKey).base58()
                // The balance is loaded before onConnected runs; a failed balance fetch only shows
                // a snackbar and does not stop the connection.
                getWalletBalance(walletAddress)
                onConnected(walletAddress)
                // A null account label is cached as an empty string.
                storeRepository.cacheSolanaAccountInfo(
                    result.authResult.accountLabel ?: "",
                    result.authResult.authToken
                )
                LogUtils.e("connect solana wallet success-> ${walletAddress}.")
            }

            is TransactionResult.NoWalletFound -> {
                _loadingConnectWallet.value = false
                setSnackBarMessage("Error connecting to wallet: No Found Wallet")
                LogUtils.e("No MWA compatible wallet app found on device.")
            }

            is TransactionResult.Failure -> {
                _loadingConnectWallet.value = false
                setSnackBarMessage("Error connecting to wallet: ${result.e.message}")
                LogUtils.e("Error connecting to wallet: ${result.e.message}")
            }
        }

    }

    /**
     * Every branch, and the path with no stored authorization, clears the cached account info, so
     * local state is dropped even when the wallet cannot be reached.
     */
    override suspend fun disconnectWallet(sender: ActivityResultSender) {
        authResult.value?.let { _ ->
            when (val result = walletAdapter.disconnect(sender)) {
                is TransactionResult.Success -> {
                    storeRepository.clearSolanaAccountInfo()
                }

                is TransactionResult.NoWalletFound -> {
                    storeRepository.clearSolanaAccountInfo()
                    setSnackBarMessage("No MWA compatible wallet app found on device.")
                    LogUtils.e("No MWA compatible wallet app found on device.")
                }

                is TransactionResult.Failure -> {
                    storeRepository.clearSolanaAccountInfo()
                    setSnackBarMessage("Error connecting to wallet: ${result.e.message}")
                    LogUtils.e("Error connecting to wallet: ${result.e.message}")
                }
            }
        } ?: run {
            // Without a stored authorization there is no wallet session to end, so only the cache
            // is cleared.
            storeRepository.clearSolanaAccountInfo()
        }
    }

    /**
     * No method of this class changes it from false.
     */
    private val _loadingBindWallet: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val loadingBindWallet: StateFlow<Boolean> = _loadingBindWallet.asStateFlow()

    /**
     * Starts with tokenInfoList()'s default contents until getWalletBalance succeeds.
     */
    private val _walletBalance: MutableStateFlow<TokenList> = MutableStateFlow(TokenList(tokenInfoList()))
    override val walletBalance: StateFlow<TokenList> = _walletBalance.asStateFlow()

    private val _loadingConnectWallet: MutableStateFlow<Boolean> =
        MutableStateFlow<Boolean>(false)
    override val loadingConnectWallet: StateFlow<Boolean> = _loadingConnectWallet.asStateFlow()

    override fun setLoadingConnectWalletStatus(status: Boolean) {
        _loadingConnectWallet.value = status
    }

    /**
     * Scales by the decimals configured for SOL, defaulting to 9 when the config has none.
     */
    override suspend fun getWalletBalance(address: String) {
        val config = storeRepository.appConfigInfo.firstOrNull() ?: AppConfigInfo()
        val tokenResult = config.tokenConfig.firstOrNull {
            it.symbol == "SOL"
        }
        val decimals = tokenResult?.decimals ?: 9
        val result = runCatching {
            solanaBalanceUseCase.getSolanaBalance(address)
        }
        // For example, a raw first value of 2,500,000,000 with 9 decimals gives 2.5; the pair's
        // second value passes unchanged to tokenInfoList.
        result.onSuccess { balancePair ->
            val decimalsNum = formatAmountBigInt(1, decimals).toDouble()
            LogUtils.e("getWalletBalance-> ${balancePair.first} $decimalsNum")
            _walletBalance.value = TokenList(
                tokenInfoList(
                    (balancePair.first / decimalsNum).toString(),
                    balancePair.second
                )
            )
        }
        // On failure the previous walletBalance is kept.
        result.exceptionOrNull()?.let {
            setSnackBarMessage("❌ | Failed fetching account balance.")
        }

    }

    /**
     * Returns amount × 10^decimals exactly; decimals is narrowed to Int for pow, and a negative
     * value throws ArithmeticException.
     */
    fun formatAmountBigInt(amount: Long, decimals: Long): BigInteger {
        val amountBigInt = BigInteger.valueOf(amount)
        val factor = BigInteger.TEN.pow(decimals.toInt())
        return amountBigInt.multiply(factor)
    }

    /**
     * Source, mint, destination, owner is the account order the SPL Token TransferChecked
     * instruction requires; each AccountMeta is key, signer flag, writable flag, so only the owner
     * signs and the mint is read-only.
     */
    fun transferCheckedIx(
        programId: SolanaPublicKey,
        formAta: SolanaPublicKey,
        mint: SolanaPublicKey,
        toAta: SolanaPublicKey,
        owner: SolanaPublicKey,
        amount: Long,
        decimals: Long
    ): TransactionInstruction {

        val data = buildTransferCheckedData(amount, decimals)

        return TransactionInstruction(
            programId,
            listOf(
                AccountMeta(formAta, false, true),  // source ATA
                AccountMeta(mint, false, false),    // mint
                AccountMeta(toAta, false, true),    // destination ATA
                AccountMeta(owner, true, true)      // owner / signer
            ),
            data
        )
    }

    fun buildTransferCheckedData(amount: Long, decimals: Long): ByteArray {
        // Ten bytes: one tag byte, an 8-byte amount and one decimals byte.
        val buffer = ByteBuffer.allocate(1 + 8 + 1)
        // Little-endian matches the token program's u64 encoding, so 5,000,000,000 is written as
        // 00 F2 05 2A 01 00 00 00.
        buffer.order(ByteOrder.LITTLE_ENDIAN)

        buffer.put(12.toByte())        // Instruction ID = 12 (TransferChecked)
        buffer.putLong(amount)         // amount (u64)
        // Only the low 8 bits of decimals are kept.
        buffer.put(decimals.toByte())         // decimals

        // allocate gives a heap buffer, so array() returns the whole backing array with all ten
        // bytes filled.
        return buffer.array()
    }
}
