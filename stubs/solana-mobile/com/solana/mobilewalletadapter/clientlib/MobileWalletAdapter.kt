// Stand-in for the Mobile Wallet Adapter and the wallet app these machines lack: "no wallet found" unless a test sets StandInWallet.keyPair.
package com.solana.mobilewalletadapter.clientlib

import com.solana.mobilewalletadapter.clientlib.protocol.MobileWalletAdapterClient
import java.security.KeyPair
import java.security.Signature
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.cancellation.CancellationException

/** The one wallet account a test's own call may set (an Ed25519 key pair), and what it signed and sent. */
object StandInWallet {
    @Volatile
    var keyPair: KeyPair? = null
    val sentTransactions: MutableList<ByteArray> = CopyOnWriteArrayList()
}

interface AdapterOperations {
    suspend fun signAndSendTransactions(transactions: Array<ByteArray>): MobileWalletAdapterClient.SignAndSendTransactionsResult
}

class MobileWalletAdapter(val connectionIdentity: ConnectionIdentity) {

    suspend fun connect(sender: ActivityResultSender): TransactionResult<Unit> = transact(sender) { }

    suspend fun disconnect(sender: ActivityResultSender): TransactionResult<Unit> = transact(sender) { }

    suspend fun <T> transact(
        sender: ActivityResultSender,
        block: suspend AdapterOperations.(MobileWalletAdapterClient.AuthorizationResult) -> T
    ): TransactionResult<T> {
        val keyPair = StandInWallet.keyPair ?: return TransactionResult.NoWalletFound("No compatible wallet found.")
        // The raw Ed25519 public key is the last 32 bytes of its X.509 form.
        val publicKey = keyPair.public.encoded.takeLast(32).toByteArray()
        val authResult = MobileWalletAdapterClient.AuthorizationResult(
            authToken = "stand-in-${connectionIdentity.identityName}",
            publicKey = publicKey,
            accountLabel = "Stand-in wallet",
            accounts = arrayOf(MobileWalletAdapterClient.AuthorizedAccount(publicKey, "Stand-in wallet"))
        )
        val operations = object : AdapterOperations {
            override suspend fun signAndSendTransactions(transactions: Array<ByteArray>) =
                MobileWalletAdapterClient.SignAndSendTransactionsResult(
                    transactions.map { signFirstSlot(it, keyPair) }.toTypedArray()
                )
        }
        return try {
            TransactionResult.Success(operations.block(authResult), authResult)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            TransactionResult.Failure(e.message ?: e.toString(), e)
        }
    }

    /** Signs the message part of a wire transaction into its first signature slot and records it as sent. */
    private fun signFirstSlot(transaction: ByteArray, keyPair: KeyPair): ByteArray {
        var count = 0
        var offset = 0
        var shift = 0
        while (true) {
            val b = transaction[offset++].toInt() and 0xff
            count = count or ((b and 0x7f) shl shift)
            shift += 7
            if (b and 0x80 == 0) break
        }
        require(count > 0) { "transaction has no signature slot" }
        val message = transaction.copyOfRange(offset + 64 * count, transaction.size)
        val signature = Signature.getInstance("Ed25519").run {
            initSign(keyPair.private)
            update(message)
            sign()
        }
        val signed = transaction.copyOf()
        signature.copyInto(signed, offset)
        StandInWallet.sentTransactions.add(signed)
        return signature
    }
}
