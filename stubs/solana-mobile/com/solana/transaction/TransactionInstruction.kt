// Replacement for web3-solana's TransactionInstruction (program id, accounts, data), which no registry here serves.
package com.solana.transaction

import com.solana.publickey.SolanaPublicKey

class TransactionInstruction(
    val programId: SolanaPublicKey,
    val accounts: List<AccountMeta>,
    val data: ByteArray
) {
    override fun toString(): String =
        "TransactionInstruction(programId=$programId, accounts=$accounts, data=${data.joinToString(",")})"
}
