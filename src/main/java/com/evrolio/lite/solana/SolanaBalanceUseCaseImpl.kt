/*
 * Reads the Solana RPC endpoint and a mint address from the stored app config, then queries a
 * Solana node over JSON-RPC 2.0. getSolanaBalance sends getBalance for the wallet, then calls
 * getGeodBalance, which sends getTokenAccountsByOwner filtered by that mint. getTokenAtaAndBalance
 * sends the same token-accounts query and returns the first matching account's address and raw
 * amount. Each call reads the config again, builds its own Rpc20Driver over a new KtorHttpDriver,
 * and tags every request with a random UUID id. Nothing is shared between calls except the
 * injected repository, and all network work runs on Dispatchers.IO.
 */
package com.evrolio.lite.solana

import com.evrolio.lite.datastore.EvroLioLiteStoreRepository
import com.evrolio.lite.service.common.KtorHttpDriver
import com.evrolio.lite.service.repository.config.AppConfigInfo
import com.evrolio.lite.utils.LogUtils
import com.solana.networking.Rpc20Driver
import com.solana.rpccore.JsonRpc20Request
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject

class SolanaBalanceUseCaseImpl(
    val storeRepository: EvroLioLiteStoreRepository
) : SolanaBalanceUseCase {

    /**
     * The params array holds only the account address, and the node's value is deserialized as a
     * Long.
     */
    private fun createBalanceRequest(
        account: String,
        id: String
    ) = JsonRpc20Request(
        "getBalance",
        buildJsonArray {
            add(account)
        },
        id = id
    )

    /**
     * Params are positional: the owner, then a filter object limiting results to one mint, then a
     * config asking for jsonParsed encoding. That encoding is what makes the
     * account.data.parsed.info path readable in the response.
     */
    private fun createGetTokenAccountsByOwnerRequest(
        ownerAddress: String,
        requestId: String,
        mintAddress: String
    ) = JsonRpc20Request(
        "getTokenAccountsByOwner",
        buildJsonArray {
            add(ownerAddress)
            add(buildJsonObject {
                put("mint", JsonPrimitive(mintAddress))
            })
            add(buildJsonObject {
                put("encoding", JsonPrimitive("jsonParsed"))
            })
        },
        id = requestId
    )

    /**
     * The first element is the native balance. The second is the token balance string, fetched
     * afterwards from the same RPC URL and mint read here.
     */
    override suspend fun getSolanaBalance(walletAddress: String): Pair<Long, String> {
        return withContext(Dispatchers.IO) {
            // firstOrNull takes only the current stored value; if the flow completes empty, a
            // default AppConfigInfo supplies the endpoint and mint.
            val appConfiInfo = storeRepository.appConfigInfo.firstOrNull() ?: AppConfigInfo()
            val solanaRPC = appConfiInfo.txConf.solanaRpc
            val geodMint = appConfiInfo.txConf.geodMint
            val solanaRpcDriver =
                Rpc20Driver(solanaRPC, KtorHttpDriver())
            val id = UUID.randomUUID().toString()
            val balanceResponse = solanaRpcDriver.makeRequest(
                createBalanceRequest(walletAddress, id),
                BalanceResponse.serializer()
            )
            // An RPC error is only logged here; execution still goes on to read the result.
            balanceResponse.error?.let {
                LogUtils.e("Could not fetch balance for account [$walletAddress]: ${it.code}, ${it.message}")
            }
            val bal = balanceResponse.result!!
            val solBal = bal.value
            LogUtils.e("account info -----> $solBal")
            Pair(solBal, getGeodBalance(solanaRPC, geodMint, walletAddress = walletAddress))
        }
    }

    /**
     * uiAmountString is the decimal-adjusted amount as text, so a raw amount of 1500000 with 6
     * decimals gives "1.5".
     */
    private suspend fun getGeodBalance(
        solanaRPC: String,
        geodMint: String,
        walletAddress: String
    ): String {
        return withContext(Dispatchers.IO) {
            // Initialize the Solana RPC driver
            val solanaRpcDriver = Rpc20Driver(solanaRPC, KtorHttpDriver())
            // Get token accounts by owner
            val tokenAccounts = solanaRpcDriver.makeRequest(
                createGetTokenAccountsByOwnerRequest(
                    walletAddress,
                    requestId = UUID.randomUUID().toString(),
                    mintAddress = geodMint
                ), TokenAccountsResponse.serializer()
            )

            // As in getSolanaBalance, the error is logged and the method carries on to the result.
            tokenAccounts.error?.let {
                LogUtils.e("Could not fetch balance:${it.message}")
            }
            // Only the first token account for the mint is read; a wallet with no token account
            // for the mint holds none, so its balance is "0".
            val tokenAcc = tokenAccounts.result!!

            // Get the first token account
            val tokenAccountInfo = tokenAcc.value.firstOrNull() ?: return@withContext "0"
            // Balance of the token account
            tokenAccountInfo.account.data.parsed.info.tokenAmount.uiAmountString
        }
    }


    /**
     * Unlike getGeodBalance, an RPC error here returns null, and the balance is the raw integer
     * amount string rather than the decimal-adjusted one.
     */
    override suspend fun getTokenAtaAndBalance(walletAddress: String): TokenAtaBalance? {
        return withContext(Dispatchers.IO) {
            val appConfiInfo = storeRepository.appConfigInfo.firstOrNull() ?: AppConfigInfo()
            val solanaRPC = appConfiInfo.txConf.solanaRpc
            val geodMint = appConfiInfo.txConf.geodMint
            val solanaRpcDriver =
                Rpc20Driver(solanaRPC, KtorHttpDriver())
            val id = UUID.randomUUID().toString()

            // Get token accounts by owner
            val tokenAccounts = solanaRpcDriver.makeRequest(
                createGetTokenAccountsByOwnerRequest(
                    ownerAddress = walletAddress,
                    requestId = id,
                    mintAddress = geodMint
                ), TokenAccountsResponse.serializer()
            )

            tokenAccounts.error?.let {
                LogUtils.e("Could not fetch balance:${it.message}")
                return@withContext null
            }
            val tokenAcc = tokenAccounts.result!!
            // Get the first token account; with none for the mint there is no ATA to return.
            val tokenAccountInfo = tokenAcc.value.firstOrNull() ?: return@withContext null
            // pubkey is the address of the token account itself, not the owner wallet passed in.
            val ata = tokenAccountInfo.pubkey
            // amount is in base units, so 1.5 tokens at 6 decimals arrives as "1500000".
            val balance = tokenAccountInfo.account.data.parsed.info.tokenAmount.amount
            LogUtils.e("account info -----> ${tokenAcc.value}")

            TokenAtaBalance(ata = ata, balance = balance)
        }
    }
}
